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
        // When isSwiping is false, the opening reason becomes SWIPE.
        if (!isSwiping.value) {
            val reason = com.torsano.domain.entities.OpenedReason.SWIPE
            openedReason.value = reason
            // Page 1 counts as forward, any other page as not.
            val forward = pagerState.currentPage == 1
            isForward.value = forward
        }
        // Cleared on every call, whatever its previous value.
        isSwiping.value = false
        val targetPage = 2
        val settledPage = pagerState.settledPage
        // Notify only once the pager has settled on page 2.
        val stopped = settledPage == targetPage
        if (stopped) {
            val currentPage = pagerState.currentPage
            onPageSelected.invoke(currentPage)
        }
    }
}
