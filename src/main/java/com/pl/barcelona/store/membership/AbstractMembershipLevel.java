/*
 * Empty abstract base that ties membership levels to SsoStepMarker without adding any state.
 */
package com.pl.barcelona.store.membership;

import com.pl.barcelona.core.base.SsoStepMarker;

public abstract class AbstractMembershipLevel implements SsoStepMarker {
}
