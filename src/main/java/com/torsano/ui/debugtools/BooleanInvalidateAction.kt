/*
 * Invoking it asks the overlay to redraw itself; the boolean passed in is ignored.
 */
package com.torsano.ui.debugtools

import app.debugoverlay.StoryDebugOverlay

internal class BooleanInvalidateAction internal constructor(private val drawable: StoryDebugOverlay) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        drawable.invalidateSelf()
    }
}
