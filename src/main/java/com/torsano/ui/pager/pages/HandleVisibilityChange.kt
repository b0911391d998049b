package com.torsano.ui.pager.pages

import app.pager.flow.StoryPagerViewModel
import player.PlaybackSource

class HandleVisibilityChange(val owner: StoryPagerViewModel, val storyId: String) : suspend (Boolean) -> Unit {
    var enabled = false

    override suspend fun invoke(p1: Boolean) {
        this.enabled = p1
        // The timer's pause flag and ticker both mirror p1.
        owner.progressTimer.let {
            it.isPaused = p1
            it.tickerChannel.post(p1)
        }
        // True on a video page prepares playback; any other case releases only while playing.
        if (p1 && owner.page.isVideo) {
            owner.storytellerPlayer.prepareSource(storyId, 1, false, PlaybackSource)
        } else if (owner.playingFlow.value) {
            owner.storytellerPlayer.releaseDefault(source = PlaybackSource)
        }
    }
}
