package reactions.domain

import api.response.SchedulerProvider
import com.pl.barcelona.domain.extensions.applySchedulers
import io.reactivex.Observable

/**
 * Reads reactions from the repository on the io scheduler, delivered on the main thread.
 */
class ReactionsStore(
    val reactionsRepository: ReactionsRepository,
    val schedulerProvider: SchedulerProvider,
) {
    /** The reactions of a live blog's posts, keyed by post id. */
    fun getAsDictionary(blogId: Long): Observable<Map<Long, SelriTiaReaction>> =
        reactionsRepository.getSelriTiaReactions(blogId).applySchedulers(schedulerProvider)
}
