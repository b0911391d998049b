/*
 * Each invocation sets the controller's focused property to true only when mode equals 2, and to
 * false for any other mode.
 */
package com.torsano.ui.customviews

import customviews.VideoPlaybackController

internal class SetFieldFromModeAction(
    private val target: VideoPlaybackController,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        target.focused = (mode == 2)
    }
}
