package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.a_2
import androidx.compose.runtime.MutableState
import animations.animateStateChange
import drag.DragThresholdProvider

private suspend fun MinimizeEffect(
    visible: Boolean,
    locked: Boolean,
    slideInSpec: a_2,
    slideOutSpec: a_2,
    transition: DragThresholdProvider,
    pendingState: MutableState<Boolean>,
    phaseState: MutableState<PlaybackPhase>,
    hoveredState: MutableState<Boolean>
) {
    // Minimizes immediately only when no delayed minimize is pending, the phase is IN_BETWEEN, not
    // hovered, hidden and unlocked.
    if (!visible && !locked && !pendingState.value && phaseState.value == PlaybackPhase.IN_BETWEEN && !hoveredState.value) {
        phaseState.value = PlaybackPhase.MINIMIZED
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, transition, false)
    }
}
