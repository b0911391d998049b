/*
 * When playing, it resumes the player, resets the stop reason to NONE and then calls onFinished;
 * otherwise it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason

class StopPlaybackEffect(
    private val playing: Boolean,
    private val player: ExoPlayer,
    private val onFinished: () -> Unit,
    private val reasonState: MutableState<PlaybackStopReason>,
) {
    fun invoke() {
        if (playing) {
            player.play()
            // Resetting before onFinished means the callback sees no pending stop reason.
            reasonState.value = PlaybackStopReason.NONE
            onFinished()
        }
    }
}
