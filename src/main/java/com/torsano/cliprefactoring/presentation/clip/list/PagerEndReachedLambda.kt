/*
 * Decides whether the pager is near enough to the end, or to the last unviewed clip, to request
 * more. It calls onEndReached only when paging is allowed and the list is idle. With no
 * pagingConfig it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import app.clip.screen.ClipListState

class PagerEndReachedLambda(
    private val listState: ClipListState,
    private val pagerState: PagerState,
    private val onEndReached: SelectedClipRefresh
) {

    suspend operator fun invoke() {
        listState.pagingConfig?.let { config ->
            val currentPage = pagerState.currentPage
            val pageCount = pagerState.pageCount
            // With 10 pages and prefetchCount 3, this is true from page 7 on.
            val reachedPagingThreshold = currentPage >= pageCount - config.prefetchCount

            val reachedUnviewedThreshold = if (
                listState.lastPageHadUnviewedClips && listState.lastUnviewedClipIndex >= 0
            ) {
                // Checked only when the last page held unviewed clips at a non-negative index.
                // Index 5 with prefetchCount 3 fires from page 2.
                pagerState.currentPage >= listState.lastUnviewedClipIndex - config.prefetchCount
            } else false

            // Requiring the idle state means calls made while a load is running do nothing.
            if (listState.canPaginate &&
                (reachedPagingThreshold || reachedUnviewedThreshold) &&
                listState.listState == LoadState.IDLE
            ) {
                onEndReached()
            }
        }
    }
}
