package com.pl.barcelona.domain.videos

import api.response.Outcome
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Pages of videos from the content service.
 */
interface VideosRepository {
    fun getVideos(request: VideosRequestEntity): Flowable<Outcome<VideoPageEntity>>

    /** One video by its id (the video player's load). */
    fun getVideoById(videoId: Long): Observable<Outcome<VideoEntity>>

    /** The player's autoplay setting, emitted again on each change. */
    fun getAutoplay(): Observable<Boolean>

    fun setAutoplay(autoplay: Boolean)
}
