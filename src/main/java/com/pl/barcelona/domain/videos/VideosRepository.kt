package com.pl.barcelona.domain.videos

import api.response.Outcome
import io.reactivex.Flowable

/**
 * Pages of videos from the content service.
 */
interface VideosRepository {
    fun getVideos(request: VideosRequestEntity): Flowable<Outcome<VideoPageEntity>>
}
