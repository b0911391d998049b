/*
 * Each invoke starts a coroutine running ScrollToPageSuspend, which moves the pager to page 1, or
 * calls onSettled if page 1 is already current.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onSettled: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke never waits for the scroll.
        scope.launch(
            block = ScrollToPageSuspend(
                pagerState = pagerState,
                onSettled = onSettled,
            ),
        )
    }
}
