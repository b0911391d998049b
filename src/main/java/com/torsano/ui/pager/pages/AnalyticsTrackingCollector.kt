/*
 * When called with true, sends one tracking event for the current page and story to the tracker
 * held lazily by the view model, then releases the player; false does nothing.
 */
package com.torsano.ui.pager.pages

import customviews.StoryPlayer
import customviews.UnitInstance
import app.pager.flow.StoryPlaybackViewModel

class AnalyticsTrackingCollector(
    private val viewModel: StoryPlaybackViewModel,
    private val scope: StoryPlayer
) {
    suspend operator fun invoke(flag: Boolean) {
        if (flag) {
            val activityEventTracker = viewModel.viewStateLazy.value
            activityEventTracker.track(
                viewModel.page,
                viewModel.story,
                mapOf<String, Any?>(
                    "duration" to viewModel.page.duration * 1000L,
                    "url" to viewModel.page.uri,
                    "timerFlow" to viewModel.uiState
                ),
                viewModel.extras
            )
            scope.release(event = UnitInstance)
        }
    }
}
