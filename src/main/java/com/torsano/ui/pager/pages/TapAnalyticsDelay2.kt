/*
 * Waits 500 ms, then tracks an opened event with reason TAP through the page controller's
 * analytics. Cancelling the calling coroutine during the delay skips the tracking.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.pager.flow.PageController
import app.pager.flow.PlaycardFragment

internal class TapAnalyticsDelay2(private val pageFragment: PlaycardFragment) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(500L)
        (pageFragment.ringViewModel.value as PageController)
            .analytics
            .track(OpenedReason.TAP)
    }
}
