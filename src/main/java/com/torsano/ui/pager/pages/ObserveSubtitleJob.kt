/*
 * Emits the active video page's background URL to errorFlow, or null otherwise.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPagerViewModel

suspend fun StoryPagerViewModel.observeSubtitle(isActive: Boolean) {
    errorFlow.tryEmit(if (isActive && page.isVideo()) page.background?.url else null)
}
