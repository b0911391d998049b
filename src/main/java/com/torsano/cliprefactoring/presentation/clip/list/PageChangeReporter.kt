/*
 * Reads the pager's current page once per execute call and passes that index to the callback; it
 * does not observe later changes.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState

class PageChangeReporter(
    private val onPageChanged: (Int) -> Unit,
    private val pagerState: PagerState
) {
    suspend fun execute() {
        val pageIndex = pagerState.currentPage
        onPageChanged(pageIndex)
    }
}
