/*
 * Loads a page of videos and sets each video's watchlist flag.
 */
package com.pl.barcelona.domain.videos

import api.response.Outcome
import api.response.SchedulerProvider
import api.response.Success
import app.injection.WatchlistUseCase
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import com.pl.barcelona.domain.extensions.switchMapSuccessFlowable
import io.reactivex.Flowable

class GetVideosWithWatchListUseCase(
    private val videosRepository: VideosRepository,
    private val watchlistUseCase: WatchlistUseCase,
    private val schedulerProvider: SchedulerProvider
) {
    fun getVideosWithWatchList(
        request: VideosRequestEntity
    ) = videosRepository
        .getVideos(request)
        .switchMapSuccessFlowable { videoPageEntity: VideoPageEntity ->
            val videosWithWatchList =
                watchlistUseCase.getVideosWithWatchlist(videoPageEntity.videoList)

            // Pairs each video returned by the watchlist use case with its status; map keeps the
            // order, so three videos give three pairs in the same order.
            val pair = videosWithWatchList.map { videoEntity ->
                videoEntity to watchlistUseCase.getVideoWatchlistStatus(videoEntity)
            }

            val videoList = pair.map { (videoEntity, isInWatchlist) ->
                videoEntity.copy(isInWatchlist = isInWatchlist)
            }

            // Only videoList is replaced, so pageInfoEntity passes through unchanged; the explicit
            // type argument lets the Success be emitted as an Outcome.
            Flowable.just<Outcome<VideoPageEntity>>(Success(videoPageEntity.copy(videoList = videoList)))
        }
        .ioToMainFlowable(schedulerProvider)
}
