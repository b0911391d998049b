package reactions.domain

import api.response.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Sends reactions through the repository on the io scheduler, completing on the main thread.
 */
class ReactionsController(
    val reactionsRepository: ReactionsRepository,
    val schedulerProvider: SchedulerProvider,
) {
    /** Sends the user's reaction to a post of a live blog. */
    fun react(postId: Long, blogId: Long): Completable =
        reactionsRepository.sendSelriTiaReaction(blogId, postId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
}
