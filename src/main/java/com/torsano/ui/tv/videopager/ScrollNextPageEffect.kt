/*
 * Jumps the pager straight to the page after the current one.
 */
package com.torsano.ui.tv.videopager

import ui.state.ClipPlaybackHolder

internal suspend fun scrollNextPageEffect(
    coordinator: ClipPlaybackHolder
) {
    coordinator.pager.scrollToPage(coordinator.pager.currentPage + 1)
}
