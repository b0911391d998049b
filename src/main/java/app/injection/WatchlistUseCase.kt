package app.injection

import com.pl.barcelona.domain.extensions.ioToMainObservable
import api.response.SchedulerProvider

class WatchlistUseCase(
    val watchlistRepository: VideoRepository,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * All ids pass through unchanged; threading comes from ioToMainObservable with
     * schedulerProvider.
     */
    fun isInWatchlist(vararg id: Long): io.reactivex.internal.operators.observable.c_2<Boolean> {
        return watchlistRepository.getIfInWatchlist(*id).ioToMainObservable(schedulerProvider)
    }
}
