/*
 * Toggles playback from the shared stop-reason state: when the stop came from user interaction, it
 * plays, clears the reason to NONE and calls onPlay. Any other reason, NONE included, pauses,
 * records USER_INTERACTION and calls onPause.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason

class PlayPauseToggle(
    private val exoPlayer: ExoPlayer,
    private val onPlay: () -> Unit,
    private val onPause: () -> Unit,
    private val userInteractionState: MutableState<PlaybackStopReason>,
) : () -> Unit {
    override fun invoke() {
        if (userInteractionState.value == PlaybackStopReason.USER_INTERACTION) {
            exoPlayer.play()
            userInteractionState.value = PlaybackStopReason.NONE
            onPlay()
        } else {
            exoPlayer.pause()
            userInteractionState.value = PlaybackStopReason.USER_INTERACTION
            onPause()
        }
    }
}
