/*
 * Reports the tracker's progress to the page controller and to the page events on each call. Once
 * progress reaches 1.0 or more, it unpauses the tracker, pushes false to its ticker channel and
 * advances the navigator with the auto-playback reason.
 */
package com.torsano.ui.pager.pages

import app.pager.StoryPageViewModel
import app.pager.flow.PageController
import com.torsano.domain.entities.OpenedReason
import storyteller.progress.StoryProgressTracker

/**
 * Callback invoked as the current story progresses.
 */
internal class ProgressCallback(
    private val viewModel: PageController,
    private val progressState: StoryProgressTracker,
    private val tracker: StoryPageViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.updateProgress(progressState.getProgress())
        tracker.pageEvents.onProgress(progressState.getProgress())
        if (progressState.getProgress() >= 1.0f) {
            progressState.isPaused = false
            progressState.tickerChannel.update(false)
            viewModel.navigator.next(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
