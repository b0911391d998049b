/*
 * On true, unpauses the controller's playback timer and posts false to its tickerChannel; false
 * only stores the flag.
 */
package com.torsano.ui.pager.pages

import app.pager.StoryPageViewModel
import app.pager.flow.PageController

class ResetPlaybackPosition(val owner: PageController, val viewModel: StoryPageViewModel) : suspend (Boolean) -> Unit {
    var enabled = false

    override suspend fun invoke(p1: Boolean) {
        this.enabled = p1

        if (p1) {
            owner.playbackTimer.let {
                it.isPaused = false
                it.tickerChannel.post(false)
                // Elapsed time is rewound to 0 only while the story player isn't visible;
                // otherwise it is kept.
                if (!viewModel.isStoryPlayerVisible.value) {
                    it.elapsedTime = 0L
                }
            }
        }
    }
}
