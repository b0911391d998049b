package app.injection

import com.pl.barcelona.domain.extensions.ioToMainObservable
import api.response.SchedulerProvider
import com.pl.barcelona.domain.videos.VideoEntity
import io.reactivex.Observable

class WatchlistUseCase(
    val watchlistRepository: VideoRepository,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * All ids pass through unchanged; threading comes from ioToMainObservable with
     * schedulerProvider.
     */
    fun isInWatchlist(vararg id: Long): Observable<List<VideoEntity>> {
        return watchlistRepository.getIfInWatchlist(*id).ioToMainObservable(schedulerProvider)
    }

    /**
     * The videos with their watchlist flags set from the watchlist. It waits for the watchlist's
     * answer, so it must run off the main thread (GetVideosWithWatchListUseCase runs it on io).
     */
    fun getVideosWithWatchlist(videos: List<VideoEntity>): List<VideoEntity> {
        val saved = watchlistRepository.getIfInWatchlist(*videos.map { it.id }.toLongArray())
            .blockingFirst(emptyList()).map { it.id }.toSet()
        return videos.map { it.copy(isInWatchlist = it.id in saved) }
    }

    /** Whether the video, as getVideosWithWatchlist returned it, is in the watchlist. */
    fun getVideoWatchlistStatus(video: VideoEntity): Boolean = video.isInWatchlist
}
