package com.pl.barcelona.domain.videos

import api.response.Outcome
import api.response.SchedulerProvider
import com.pl.barcelona.domain.extensions.ioToMainObservable
import io.reactivex.Observable

/**
 * Loads one video by id (the video player's getVideoById), on the io scheduler, delivered on the
 * main thread.
 */
class VideosSchedulingUseCase(
    private val videosRepository: VideosRepository,
    private val schedulerProvider: SchedulerProvider
) {
    operator fun invoke(videoId: Long): Observable<Outcome<VideoEntity>> =
        videosRepository.getVideoById(videoId).ioToMainObservable(schedulerProvider)
}
