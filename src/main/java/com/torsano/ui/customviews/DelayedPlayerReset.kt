/*
 * After ten seconds, resets the listener to idle, not paused and no first frame rendered. It does
 * this only if the controller still has a player and that same player is the listener's active
 * one.
 */
package com.torsano.ui.customviews

import androidx.media3.exoplayer.ExoPlayer
import customviews.IdlePlaybackState
import customviews.VideoPlaybackController
import kotlinx.coroutines.delay

class DelayedPlayerReset(val controller: VideoPlaybackController) {
    suspend operator fun invoke() {
        delay(10000L)
        val listener = controller.listener
        val player: ExoPlayer? = controller.player
        if (player != null && listener.activePlayer == player) {
            listener.ownerChanges.value = IdlePlaybackState
            listener.isPaused.value = false
            listener.firstFrameRendered.value = false
        }
    }
}
