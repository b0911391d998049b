package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.delay
import app.clip.viewmodel2.ClipViewModel

/**
 * Waits 300 ms, then hands the view model to its volume change manager.
 */
internal suspend fun bindVolumeAfterDelay(viewModel: ClipViewModel) {
    // If cancelled during the delay, the view model is never bound.
    delay(300)
    viewModel.volumeChangeManager.viewModel = viewModel
}
