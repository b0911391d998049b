/*
 * Each invocation copies the boolean given at construction into the controller's buffering
 * property.
 */
package com.torsano.ui.customviews

import customviews.VideoPlaybackController

internal class SetHFlagAction(
    private val target: VideoPlaybackController,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        target.buffering = value
    }
}
