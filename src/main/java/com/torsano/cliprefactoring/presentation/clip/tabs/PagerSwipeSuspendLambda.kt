/*
 * Runs after a pager move. If no swipe flag was set, it records a swipe as the reason for opening
 * and notes the direction. It then clears the flag and reports the current page once the pager has
 * settled on page 2.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PagerSwipeSuspendLambda(
    private val pagerState: PagerState,
    private val onPageSelected: Function1<Int, Unit>,
    private val isSwiping: MutableState<Boolean>,
    private val openedReason: MutableState<com.torsano.domain.entities.OpenedReason>,
    private val isForward: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isForward is true only when the current page is 1.
        if (!isSwiping.value) {
            openedReason.value = com.torsano.domain.entities.OpenedReason.SWIPE
            isForward.value = pagerState.currentPage == 1
        }
        // Cleared on every call, so the next move starts from false.
        isSwiping.value = false
        val targetPage = 2
        val settledPage = pagerState.settledPage
        // Example: settledPage 2 reports currentPage, and settledPage 1 reports nothing.
        val stopped = settledPage == targetPage
        if (stopped) {
            onPageSelected.invoke(pagerState.currentPage)
        }
    }
}
