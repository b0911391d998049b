/*
 * Callback that replaces the held playback state with a copy whose isLongScreen is the given flag,
 * notifying observers of the MutableState.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import app.clip.state.ClipPlaybackState

internal class ToggleStateUpdater(
    private val stateHolder: MutableState<ClipPlaybackState>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        stateHolder.value = stateHolder.value.copy(isLongScreen = value)
    }
}
