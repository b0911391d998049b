/*
 * Passes a playback position to the progress tracker only while the story is visible; otherwise it
 * logs a warning and returns false.
 */
package com.torsano.ui.pager.pages

import logging.Logger
import app.pager.flow.StoryViewModel

class PositionUpdater(private val owner: StoryViewModel) : Function1<Float, Boolean> {
    override fun invoke(position: Float): Boolean {
        return if (owner.visibilityState.isVisible.value) {
            // Ad progress is reported only below 1.0, so 0.5 is tracked but a final 1.0 is not.
            if (position < 1.0f) owner.trackAdProgress(position)
            // The tracker's update result becomes the return value.
            owner.playbackMode.progressTracker.update(position)
        } else {
            Logger.log(owner.loggingService, "position should be updated only if player is fully visible in pager")
            false
        }
    }
}
