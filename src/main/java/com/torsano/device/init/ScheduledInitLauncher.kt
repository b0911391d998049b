/*
 * Runs the injected initialization action, first writing an Android info log when the
 * initializer's logging service has logging enabled.
 */
package com.torsano.device.init

import android.util.Log

import com.torsano.InitializeStorytellerAction
import initialization.StorytellerInitializer

internal class ScheduledInitLauncher(
    private val initializer: StorytellerInitializer,
    private val launchAction: InitializeStorytellerAction,
) {
    operator fun invoke() {
        if (initializer.loggingService.enableLogging) {
            Log.i("StorytellerInitializer", "Launching scheduled init")
        }
        launchAction()
    }
}
