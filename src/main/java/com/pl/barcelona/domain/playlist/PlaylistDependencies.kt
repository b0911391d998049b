/*
 * Holds the playlist repository and scheduler provider for playlist code to share.
 */
package com.pl.barcelona.domain.playlist

import api.response.SchedulerProvider

class PlaylistDependencies(
    val playlistRepository: PlaylistRepository,
    val schedulerProvider: SchedulerProvider
)
