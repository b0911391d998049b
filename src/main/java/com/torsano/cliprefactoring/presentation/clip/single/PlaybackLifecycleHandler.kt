/*
 * On each call, decides whether the player plays or pauses from three inputs: the active flag, the
 * lifecycle state and the stop reason. The view it receives is not used. It plays only when all
 * three allow it, and otherwise pauses.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason

class PlaybackLifecycleHandler(
    private val isActive: Boolean,
    private val player: ExoPlayer,
    private val lifecycleState: State<Lifecycle.State>,
    private val playbackState: MutableState<PlaybackStopReason>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val shouldPlay = isActive && lifecycleState.value == Lifecycle.State.RESUMED && playbackState.value == PlaybackStopReason.NONE

        if (shouldPlay) {
            player.play()
        } else {
            player.pause()

            // A pending stop reason is cleared only while the lifecycle is not resumed, so the
            // first call after resuming plays again if the clip is active.
            if (lifecycleState.value != Lifecycle.State.RESUMED && playbackState.value != PlaybackStopReason.NONE) {
                playbackState.value = PlaybackStopReason.NONE
            }
        }
    }
}
