/*
 * Empty interface that only ties its implementers to ModuleMarker.
 */
package com.pl.barcelona.teams.players.info.bio;

import com.pl.barcelona.core.ModuleMarker;

public interface BioCallbacks extends ModuleMarker {
}
