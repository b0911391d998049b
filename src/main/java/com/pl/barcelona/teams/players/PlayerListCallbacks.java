/*
 * Empty interface that only ties its implementers to ModuleMarker.
 */
package com.pl.barcelona.teams.players;

import com.pl.barcelona.core.ModuleMarker;

public interface PlayerListCallbacks extends ModuleMarker {
}
