/*
 * Jumps the pager straight to the page before the current one, without animation.
 */
package com.torsano.ui.tv.videopager

import ui.state.ClipPlaybackHolder

internal suspend fun scrollPreviousPageEffect(
    coordinator: ClipPlaybackHolder
) {
    coordinator.pager.scrollToPage(coordinator.pager.currentPage - 1)
}
