package com.pl.barcelona.domain.playlist

import api.response.SchedulerProvider

/**
 * Same pair as PlaylistDependencies, but visible only inside this module.
 */
internal class PlaylistSchedulingContext(
    val playlistRepository: PlaylistRepository,
    val schedulerProvider: SchedulerProvider,
)
