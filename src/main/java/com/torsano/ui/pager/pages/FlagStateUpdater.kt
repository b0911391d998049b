/*
 * Starts or stops the progress timer by setting its active flag, then emitting that value.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPlaybackViewModel

class FlagStateUpdater(private val viewModel: StoryPlaybackViewModel) {
    suspend operator fun invoke(flag: Boolean) {
        viewModel.progressTimer.active = flag
        viewModel.progressTimer.tickerChannel.tryEmit(flag)
    }
}
