/*
 * Restarts the progress timer whenever the page becomes visible, and a false flag does nothing.
 */
package com.torsano.ui.pager.pages

import app.pager.StoryPageViewModel
import app.pager.flow.StoryPlaybackViewModel

class ResetProgressCollector(
    private val viewModel: StoryPlaybackViewModel,
    private val owner: StoryPageViewModel
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(visible: Boolean) {
        if (visible) {
            viewModel.progressTimer.isPaused = false
            viewModel.progressTimer.tickerChannel.update(false)
            // Elapsed time is cleared only while the story player is hidden, so a visible player
            // keeps its progress.
            if (!owner.isStoryPlayerVisible.value) {
                viewModel.progressTimer.elapsedTime = 0L
            }
        }
    }
}
