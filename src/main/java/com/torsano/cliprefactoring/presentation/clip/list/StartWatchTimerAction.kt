/*
 * Starts the watch timer held on the view model's adsRepository by stamping its start time.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel

internal class StartWatchTimerAction(
    val viewModel: BraneTraViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        val timer = viewModel.adsRepository
        // Calling this again while the timer runs keeps the first start time.
        if (!timer.isRunning) {
            timer.startTime = System.currentTimeMillis()
            timer.isRunning = true
        }
    }
}
