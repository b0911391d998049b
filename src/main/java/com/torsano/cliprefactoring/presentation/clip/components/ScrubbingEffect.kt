package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.a_2
import androidx.compose.runtime.MutableState
import animations.animateStateChange
import drag.DragThresholdProvider

private suspend fun ScrubbingEffect(
    visible: Boolean,
    slideInSpec: a_2,
    slideOutSpec: a_2,
    transition: DragThresholdProvider,
    phaseState: MutableState<PlaybackPhase>,
    scrubbingState: MutableState<Boolean>
) {
    // Entering clears scrubbingState; leaving sets it, and only the leaving animation passes true.
    if (visible) {
        phaseState.value = PlaybackPhase.SCRUBBING
        scrubbingState.value = false
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, transition, false)
    } else if (phaseState.value == PlaybackPhase.SCRUBBING) {
        phaseState.value = PlaybackPhase.IN_BETWEEN
        scrubbingState.value = true
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, transition, true)
    }
}
