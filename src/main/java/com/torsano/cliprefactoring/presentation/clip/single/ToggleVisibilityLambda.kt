/*
 * Reacts to a visibility change by always passing the inverted flag to onVisibilityChanged. When
 * the change is to visible, it also runs onToggle on the clip and player, stops tracking and
 * clears the error and completed flags. It then marks the state paused.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import clipcard.stopTracking
import androidx.media3.exoplayer.ExoPlayer

class ToggleVisibilityLambda(
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val onToggle: (ClipModel, ExoPlayer) -> Unit,
    private val adState: ClipModel,
    private val player: ExoPlayer,
    private val playingState: MutableState<Boolean>,
    private val bufferingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val completedState: MutableState<Boolean>,
    private val pausedState: MutableState<Boolean>,
) {
    operator fun invoke(visible: Boolean) {
        onVisibilityChanged(!visible)
        if (visible) {
            onToggle(adState, player)
            stopTracking(playingState, bufferingState)
            errorState.value = false
            completedState.value = false
            // Writing only when the state is false skips the write when it is already paused.
            if (!pausedState.value) pausedState.value = true
        }
    }
}
