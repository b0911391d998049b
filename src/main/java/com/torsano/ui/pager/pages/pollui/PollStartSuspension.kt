package com.torsano.ui.pager.pages.pollui

import kotlinx.coroutines.suspendCancellableCoroutine
import app.poll.view.PollResultsView

/**
 * Starts the poll animation and suspends until cancelled; on cancellation the animation is ended.
 * */
class PollStartSuspension(private val poll: PollResultsView) {

    suspend operator fun invoke() {
        // Never resumed, so this call only ends by throwing when the calling coroutine is
        // cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            poll.combinedAnimator.start()
            cont.invokeOnCancellation {
                // end() first leaves the animator at its final values; cancel() then stops it.
                poll.combinedAnimator.end()
                poll.combinedAnimator.cancel()
            }
        }
    }

}
