/*
 * Marker interface that only extends ModuleMarker and declares no methods of its own.
 */
package com.pl.barcelona.matches.landing;

import com.pl.barcelona.core.ModuleMarker;

public interface LandingActions extends ModuleMarker {}
