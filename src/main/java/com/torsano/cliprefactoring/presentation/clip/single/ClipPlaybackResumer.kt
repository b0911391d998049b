/*
 * Restarts a clip from position zero unless it is paused or live, then clears the recorded stop
 * reason.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import clipcard.ClipCard
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import kotlinx.coroutines.CoroutineScope

internal class ClipPlaybackResumer(
    private val isPaused: Boolean,
    private val clip: ClipModel,
    private val player: ExoPlayer,
    private val scope: CoroutineScope,
    private val playbackState: MutableState<PlaybackStopReason>,
    private val pausedState: MutableState<Boolean>,
    private val stopReason: MutableState<PlaybackStopReason>,
) {
    suspend operator fun invoke() {
        // Paused clips and live clips are left untouched, so no seek or play happens.
        if (isPaused || clip.isLive) return
        // States are reset before seeking and playing, so playback restarts from a cleared stop
        // reason and pause flag.
        ClipCard.resetStates(scope, playbackState, pausedState)
        player.seekTo(0L)
        player.play()
        stopReason.value = PlaybackStopReason.NONE
    }
}
