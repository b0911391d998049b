/*
 * Suspend step that, once an expansion has set pendingState, waits three seconds and then
 * minimizes the player if it is still idle.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.support.animateStateChange
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay

private suspend fun MinimizeDelayEffect(
    visible: Boolean,
    locked: Boolean,
    slideInSpec: Animatable<Float, AnimationVector1D>,
    slideOutSpec: Animatable<Float, AnimationVector1D>,
    density: Density,
    pendingState: MutableState<Boolean>,
    phaseState: MutableState<PlaybackPhase>,
    hoveredState: MutableState<Boolean>
) {
    if (!pendingState.value) return
    
    // Wait before minimizing after the last interaction.
    delay(3000)
    
    // The phase and hover state are read after the delay, so they are current, but visible and
    // locked keep the values passed in at the call.
    if (phaseState.value == PlaybackPhase.IN_BETWEEN && !hoveredState.value && !visible && !locked) {
        phaseState.value = PlaybackPhase.MINIMIZED
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, density, false)
    }
    // This flag is cleared whether or not the player was minimized, so later calls return at once
    // until pendingState is set again.
    pendingState.value = false
}
