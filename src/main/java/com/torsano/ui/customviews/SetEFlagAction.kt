/*
 * Each invocation writes the stored boolean into the controller's visible property.
 */
package com.torsano.ui.customviews

import customviews.VideoPlaybackController

internal class SetEFlagAction(
    private val target: VideoPlaybackController,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        target.visible = value
    }
}
