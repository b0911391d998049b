/*
 * Stops the watch timer and adds the time elapsed since it started to its total.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel

internal class StopWatchTimerAction(
    val viewModel: BraneTraViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        val timer = viewModel.adsRepository
        // A stop without a running timer changes nothing. For example, a start at 1000 ms and a
        // stop at 1500 ms add 500.
        if (timer.isRunning) {
            timer.totalTime = timer.totalTime + (System.currentTimeMillis() - timer.startTime)
            timer.isRunning = false
        }
    }
}
