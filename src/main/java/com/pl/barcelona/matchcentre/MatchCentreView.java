/*
 * Declares no members of its own and only extends ModuleMarker.
 */
package com.pl.barcelona.matchcentre;

import com.pl.barcelona.core.ModuleMarker;

public interface MatchCentreView extends ModuleMarker {
}
