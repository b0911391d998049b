/*
 * Suspend step that expands a minimized player to the in-between phase when visible is true, and
 * collapses it back when visible becomes false, with pendingState recording that this step made
 * the expansion.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.support.animateStateChange
import androidx.compose.ui.unit.Density

private suspend fun ExpandCollapseEffect(
    visible: Boolean,
    slideInSpec: Animatable<Float, AnimationVector1D>,
    slideOutSpec: Animatable<Float, AnimationVector1D>,
    density: Density,
    visibleState: MutableState<Boolean>,
    phaseState: MutableState<PlaybackPhase>,
    pendingState: MutableState<Boolean>
) {
    // This function only ever sets visibleState to true, so an expansion needs at least one
    // earlier call with visible false.
    if (!visible) {
        visibleState.value = true
    }
    if (visible && visibleState.value && phaseState.value == PlaybackPhase.MINIMIZED) {
        pendingState.value = true
        phaseState.value = PlaybackPhase.IN_BETWEEN
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, density, false)
    } else if (!visible && pendingState.value) {
        pendingState.value = false
        if (phaseState.value == PlaybackPhase.IN_BETWEEN) {
            phaseState.value = PlaybackPhase.MINIMIZED
            animateStateChange(phaseState.value, slideInSpec, slideOutSpec, density, false)
        }
    }
}
