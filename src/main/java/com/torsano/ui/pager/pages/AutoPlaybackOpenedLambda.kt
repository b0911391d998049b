/*
 * Records auto playback as the reason the story was opened whenever the view model reports auto
 * playback as enabled. Otherwise it leaves the tracked reason unchanged.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import app.pager.flow.StoryViewModel

class AutoPlaybackOpenedLambda(private val viewModel: StoryViewModel) {
    suspend fun run() {
        val value = viewModel.autoPlaybackState.enabledFlow.value
        // The cast throws if the flow holds anything other than a Boolean.
        val autoPlayback = value as Boolean
        if (autoPlayback) {
            viewModel.openedReasonTracker.update(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
