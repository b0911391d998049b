/*
 * Watches the watchlist state of every video id in a VideosResult and turns each emission into a
 * Resource of VideoListPage through WatchListMapper and Mappers.toResult.
 */
package com.pl.barcelona.domain.videos

import common.Resource
import functions.Mappers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import mapping.WatchListMapper
import videos.GetVideosPageWithWatchListUseCase
import videos.VideoListPage
import videos.VideosResult

class PageWatchListMapper(
        private val useCase: GetVideosPageWithWatchListUseCase
) : (VideosResult) -> Flowable<Resource<VideoListPage>> {

    override fun invoke(result: VideosResult): Flowable<Resource<VideoListPage>> =
            useCase.watchlistUseCase
                    .observeWatchlist(*result.videos.map { it.id }.toLongArray())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .i(WatchListMapper(result, useCase))
                    .i(Mappers.toResult)
}
