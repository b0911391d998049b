/*
 * Presenter for the all-matches screen; it adds no members of its own to BasePresenter.
 */
package com.pl.barcelona.matches.all;

import com.pl.barcelona.core.BasePresenter;

public final class AllMatchesPresenter extends BasePresenter {
}
