/*
 * Waits 500 ms, then records a TAP open reason on the open tracker; cancelling the coroutine
 * during the delay skips the tracking.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.delay
import app.pager.flow.StoryVideoPageFragment

class OpenedReasonReporter(
    private val fragment: StoryVideoPageFragment,
) {
    suspend fun invoke() {
        delay(500L)
        fragment.viewModel.value.openTracker.track(OpenedReason.TAP)
    }
}
