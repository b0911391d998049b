package com.pl.barcelona.domain.videos

import api.response.SchedulerProvider

/**
 * Declares no body; it only holds the repository and scheduler.
 */
class VideosSchedulingUseCase(
    private val videosRepository: VideosRepository,
    private val schedulerProvider: SchedulerProvider
)
