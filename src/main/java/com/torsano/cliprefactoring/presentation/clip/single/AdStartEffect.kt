/*
 * Starts an ad clip when active. It calls onDismiss first. Then, only if the visible state is
 * true, it starts tracking with the scope and the tracking and ready states, and starts playback
 * of the ad config on the player.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import clipcard.startPlayback
import clipcard.startTracking
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import player.ClipLayoutConfig

class AdStartEffect(
    private val isActive: Boolean,
    private val onDismiss: () -> Unit,
    private val ad: ClipLayoutConfig,
    private val player: ExoPlayer,
    private val adState: ClipModel,
    private val visibleState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val trackingState: MutableState<Boolean>,
    private val readyState: MutableState<Boolean>,
) {
    fun invoke() {
        // When inactive, nothing runs, not even onDismiss.
        if (isActive) {
            onDismiss()
            // The state is read at call time, so a change made after construction still counts.
            if (visibleState.value) {
                startTracking(scope, trackingState, readyState)
                startPlayback(ad, player, adState)
            }
        }
    }
}
