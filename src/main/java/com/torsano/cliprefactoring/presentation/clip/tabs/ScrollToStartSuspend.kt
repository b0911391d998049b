/*
 * Suspending step that animates the pager to page 0, or calls onSettled when page 0 is already
 * current.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToStartSuspend(
    private val pagerState: PagerState,
    private val onSettled: LaunchEmitEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.currentPage == 0) {
            // onSettled runs only in this branch, so an animated scroll finishing does not call it
            // here.
            onSettled()
        } else {
            pagerState.animateScrollToPage(0)
        }
    }
}
