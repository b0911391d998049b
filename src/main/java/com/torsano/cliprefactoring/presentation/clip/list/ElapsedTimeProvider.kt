/*
 * Reports total ad time as a float for clip events.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel

/**
 * Provides the total elapsed time in milliseconds
 */
internal class ElapsedTimeProvider(
    private val viewModel: BraneTraViewModel,
) : () -> Float {
    override fun invoke(): Float {
        val adsRepo = viewModel.adsRepository

        // Adds the segment still running to the stored total. With totalTime 3000 and a start 1200
        // ms ago, the result is 4200.
        val currentElapsed = if (adsRepo.isRunning) {
            System.currentTimeMillis() - adsRepo.startTime
        } else {
            0L
        }

        return (adsRepo.totalTime + currentElapsed).toFloat()
    }
}
