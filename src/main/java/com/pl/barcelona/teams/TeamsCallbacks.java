/*
 * Empty interface that only ties its implementers to ModuleMarker.
 */
package com.pl.barcelona.teams;

import com.pl.barcelona.core.ModuleMarker;

public interface TeamsCallbacks extends ModuleMarker {
}
