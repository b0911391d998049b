/*
 * Stores the incoming Boolean, sets the progress timer's isPaused to it, and then either prepares
 * the story's playback source or releases the player.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPlaybackViewModel
import customviews.PlaybackSource

class HandleVisibilityChange(val owner: StoryPlaybackViewModel, val storyId: String) : suspend (Boolean) -> Unit {
    var enabled = false

    override suspend fun invoke(p1: Boolean) {
        this.enabled = p1
        // The timer's running flag (isPaused) mirrors p1.
        owner.progressTimer.let {
            it.isPaused = p1
        }
        // True prepares only video pages; false, or true on a non-video page, releases only while
        // playingFlow is currently true.
        if (p1 && owner.page.isVideo) {
            owner.storytellerPlayer.prepareSource(storyId, 1, false, PlaybackSource)
        } else if (owner.playingFlow.value) {
            owner.storytellerPlayer.release(event = PlaybackSource)
        }
    }
}
