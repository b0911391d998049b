/*
 * Loads one playlist by id and marks which of its items are on the user's watchlist. The
 * repository result feeds switchMapSuccessFlowable, which starts the watchlist lookup only for a
 * successful playlist. The matched items are written back into a copy of the playlist. The whole
 * chain is then moved onto the scheduler provider's threads for the caller.
 */
package com.pl.barcelona.domain.playlist

import api.response.Outcome
import api.response.SchedulerProvider
import api.response.Success
import app.injection.WatchlistUseCase
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import com.pl.barcelona.domain.extensions.mapSuccess
import com.pl.barcelona.domain.extensions.switchMapSuccessFlowable
import io.reactivex.Flowable

class PlaylistWatchlistDependencies(
    val playlistRepository: PlaylistRepository,
    val watchlistUseCase: WatchlistUseCase,
    val schedulerProvider: SchedulerProvider
) {

    companion object {
        @JvmStatic
        fun getPlaylistWithWatchlist(
            dependencies: PlaylistWatchlistDependencies,
            playlistId: Long
        ): Flowable<out Outcome<PlaylistEntity>> {
            // The two null arguments leave the repository's optional parameters unset.
            return dependencies.playlistRepository.getPlaylistById(
                playlistId,
                null,
                null
            )
                .switchMapSuccessFlowable { playlist ->
                    if (playlist.items.isEmpty()) {
                        // With no items there is nothing to match, so the playlist is emitted
                        // without querying the watchlist.
                        return@switchMapSuccessFlowable Flowable.just(Success(playlist))
                    }

                    // An item counts as watchlisted only when id and mediaItemType both match. For
                    // example, id 5 of the same type gives true, but id 5 with another type gives
                    // false.
                    dependencies.watchlistUseCase
                        .getWatchlistItems()
                        .mapSuccess { watchlistEntity ->
                            val updatedPlaylistItems =
                                playlist.items.map { item ->
                                    item.copy(isInWatchlist = watchlistEntity.watchlist.any { it.id == item.id && it.mediaItemType == item.mediaItemType })
                                }

                            // Only items is replaced; every other playlist field is kept by copy.
                            playlist.copy(items = updatedPlaylistItems)
                        }
                }
                .ioToMainFlowable(dependencies.schedulerProvider)
        }
    }
}
