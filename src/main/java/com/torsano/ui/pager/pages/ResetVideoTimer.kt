/*
 * On true, unpauses the progress timer and, unless the story player is visible, restarts the page;
 * false only stores the flag.
 */
package com.torsano.ui.pager.pages

import app.pager.StoryPageViewModel
import app.pager.flow.StoryPlaybackViewModel

class ResetVideoTimer(val owner: StoryPlaybackViewModel, val viewModel: StoryPageViewModel) : suspend (Boolean) -> Unit {
    var enabled = false

    override suspend fun invoke(p1: Boolean) {
        this.enabled = p1

        if (p1) {
            owner.progressTimer.let {
                it.isPaused = false
                if (!viewModel.isStoryPlayerVisible.value) {
                    // Only a video page whose player is playing is rewound to 0, so other pages
                    // just reset the timer.
                    if (owner.page.isVideo && owner.playingFlow.value) {
                        owner.storytellerPlayer.seekTo(0L)
                    }
                    it.elapsedTime = 0L
                    // Duration is page.duration times 1000, so a duration of 6 gives 6000.
                    it.durationTime = owner.page.duration * 1000L
                }
            }
        }
    }
}
