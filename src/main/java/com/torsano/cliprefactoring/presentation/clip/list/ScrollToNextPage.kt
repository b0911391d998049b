/*
 * Moves the pager from its current page to the one after it, suspending until the scroll animation
 * completes.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState

class ScrollToNextPage(private val pagerState: PagerState) {
    suspend fun execute() {
        val nextPage = pagerState.currentPage + 1
        pagerState.animateScrollToPage(nextPage)
    }
}
