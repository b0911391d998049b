/*
 * Empty interface that only ties its implementers to ModuleMarker.
 */
package com.pl.barcelona.teams.players.info.news;

import com.pl.barcelona.core.ModuleMarker;

public interface NewsCallbacks extends ModuleMarker {
}
