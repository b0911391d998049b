/*
 * Pauses the player and stores the given stop reason in a state; StopPlaybackEffect is the
 * counterpart that plays and resets the reason to NONE.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason

class PauseOnReasonLambda(
    private val player: ExoPlayer,
    private val reasonState: MutableState<PlaybackStopReason>,
) {
    operator fun invoke(reason: PlaybackStopReason) {
        player.pause()
        reasonState.value = reason
    }
}
