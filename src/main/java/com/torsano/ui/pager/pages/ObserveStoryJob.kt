/*
 * Reports an active page for tracking with its story, extras and parameters.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPagerViewModel

suspend fun StoryPagerViewModel.observeStory(isActive: Boolean) {
    if (isActive) {
        // Duration is scaled by 1000, so 5 becomes 5000.
        viewStateLazy.value.trackPage(
            page, story, mapOf(
                "duration" to page.duration * 1000L,
                "url" to page.uri,
                "timerFlow" to uiState
            ), extras
        )
    }
}
