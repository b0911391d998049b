package com.pl.barcelona.teams.players.info.videos;

import com.pl.barcelona.core.ModuleMarker;

/**
 * An empty marker adding no members to ModuleMarker.
 */
public interface VideosCallbacks extends ModuleMarker {
}
