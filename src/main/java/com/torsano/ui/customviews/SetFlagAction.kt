/*
 * Writes the fixed value into controller.ended each time it is invoked.
 */
package com.torsano.ui.customviews

import customviews.VideoPlaybackController

class SetFlagAction(val controller: VideoPlaybackController, val value: Boolean) : () -> Unit {
    override fun invoke() {
        controller.ended = value
    }
}
