/*
 * When the pager is idle and past its first page, launches a jump back one page, calls onIdle and
 * reports true; otherwise reports false.
 */
package com.torsano.ui.tv.videopager

import kotlinx.coroutines.launch
import ui.state.ClipPlaybackHolder

internal class NonScrollingPageCheck(
    private val coordinator: ClipPlaybackHolder,
    private val onIdle: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        val state = !coordinator.pager.isScrollInProgress &&
                coordinator.pager.currentPage != 0
        // launch only starts the scroll, so onIdle runs before the pager moves.
        if (state) coordinator.scope.launch { scrollPreviousPageEffect(coordinator) }
        if (state) onIdle()
        return state
    }
}
