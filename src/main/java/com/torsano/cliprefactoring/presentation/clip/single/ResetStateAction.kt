/*
 * Clears the recorded playback stop reason by setting it to NONE, usable as a no-argument
 * callback.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason

internal class ResetStateAction(
    private val playbackState: MutableState<PlaybackStopReason>,
) : () -> Unit {
    override fun invoke() {
        playbackState.value = PlaybackStopReason.NONE
    }
}
