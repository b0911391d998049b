package com.torsano.ui.common

import android.app.Activity

/**
 * NoOpActivityCallback - No-op activity callback
 *
 * **Purpose:**
 * Provides a no-op implementation of activity callback.
 */
object NoOpActivityCallback : (Activity) -> Unit {
    /**
     * Shared singleton for places that need an (Activity) -> Unit that does nothing.
     */
    override fun invoke(activity: Activity) {
        // No-op: Intentionally empty
    }
}
