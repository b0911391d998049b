/*
 * Applies a Boolean to the page controller's playback timer, so true pauses it and false unpauses
 * it.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageController

class ApplyMutedState(val owner: PageController) : suspend (Boolean) -> Unit {
    var enabled = false

    override suspend fun invoke(p1: Boolean) {
        this.enabled = p1

        owner.playbackTimer.let {
            it.isPaused = p1
            // The timer's pause flag is set first, then the same value is posted to its
            // tickerChannel.
            it.tickerChannel.post(p1)
        }
    }
}
