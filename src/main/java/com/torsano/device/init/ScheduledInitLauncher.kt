package com.torsano.device.init

import android.util.Log

import com.torsano.InitializeStorytellerAction
import startup.Initializer

internal class ScheduledInitLauncher(
    private val initializer: Initializer,
    private val launchAction: InitializeStorytellerAction,
) {
    /**
     * Logs only when the initializer's logger is enabled, then always runs the init action.
     */
    operator fun invoke() {
        if (initializer.logger.isEnabled) {
            Log.i("StorytellerInitializer", "Launching scheduled init")
        }
        launchAction()
    }
}
