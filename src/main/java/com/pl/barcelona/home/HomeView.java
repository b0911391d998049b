/*
 * Declares no members of its own and only extends ModuleMarker.
 */
package com.pl.barcelona.home;

import com.pl.barcelona.core.ModuleMarker;

public interface HomeView extends ModuleMarker {
}
