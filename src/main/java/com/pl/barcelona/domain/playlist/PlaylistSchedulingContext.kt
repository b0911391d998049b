package com.pl.barcelona.domain.playlist

import api.response.SchedulerProvider

/**
 * Same pair as PlaylistDependencies; the subscriptions manager and the switching factories hold it.
 */
class PlaylistSchedulingContext(
    val playlistRepository: PlaylistRepository,
    val schedulerProvider: SchedulerProvider,
)
