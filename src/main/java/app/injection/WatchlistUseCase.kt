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
}
