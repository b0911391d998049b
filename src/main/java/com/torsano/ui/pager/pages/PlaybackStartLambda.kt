/*
 * Plays the poll results entrance animation when the flag is true; false does nothing.
 */
package com.torsano.ui.pager.pages

import app.poll.view.PollResultsView

class PlaybackStartLambda(private val binding: PollResultsView) {
    suspend fun onEnabled(enabled: Boolean) {
        if (enabled) {
            binding.animateIn()
        }
    }
}
