/*
 * On each tick, reports the tracker's progress to ad tracking and page events; once progress
 * reaches 1, the tracker is unpaused and the playback config opens with the auto-playback reason.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import app.pager.StoryPageViewModel
import app.pager.flow.StoryPlaybackViewModel
import storyteller.progress.StoryProgressTracker

class ProgressTickAction(
    private val playback: StoryPlaybackViewModel,
    private val progressTracker: StoryProgressTracker,
    private val pageModel: StoryPageViewModel
) : () -> Unit {
    override operator fun invoke() {
        playback.trackAdProgress(progressTracker.progress)
        pageModel.pageEvents.setProgress(progressTracker.progress)
        // A value past 1, such as 1.02, also counts as finished.
        if (progressTracker.progress >= 1f) {
            progressTracker.isPaused = false
            progressTracker.tickerChannel.d(false)
            playback.config.open(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
