/*
 * Suspending step that animates the pager to page 1, or calls onSettled when page 1 is already
 * current.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPageSuspend(
    private val pagerState: PagerState,
    private val onSettled: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.currentPage == 1) {
            // onSettled runs only in this branch, so an animated scroll finishing does not call it
            // here.
            onSettled()
        } else {
            pagerState.animateScrollToPage(1)
        }
    }
}
