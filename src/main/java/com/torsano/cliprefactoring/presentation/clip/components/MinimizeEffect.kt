/*
 * Suspend step that minimizes the player at once, with no delay, when nothing holds it open.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.support.animateStateChange
import androidx.compose.ui.unit.Density

private suspend fun MinimizeEffect(
    visible: Boolean,
    locked: Boolean,
    slideInSpec: Animatable<Float, AnimationVector1D>,
    slideOutSpec: Animatable<Float, AnimationVector1D>,
    density: Density,
    pendingState: MutableState<Boolean>,
    phaseState: MutableState<PlaybackPhase>,
    hoveredState: MutableState<Boolean>
) {
    // All five conditions must hold: not visible, not locked, no pending expansion
    // (MinimizeDelayEffect handles that case), phase IN_BETWEEN and not hovered; for example, a
    // hover leaves the phase unchanged.
    if (!visible && !locked && !pendingState.value && phaseState.value == PlaybackPhase.IN_BETWEEN && !hoveredState.value) {
        phaseState.value = PlaybackPhase.MINIMIZED
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, density, false)
    }
}
