/*
 * Moves the pager from its current page to the one before it, suspending until the scroll
 * animation completes.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState

class ScrollToPreviousPage(private val pagerState: PagerState) {
    suspend fun execute() {
        val previousPage = pagerState.currentPage - 1
        pagerState.animateScrollToPage(previousPage)
    }
}
