/*
 * Suspend step that enters the scrubbing phase while visible is true, and drops back to the
 * in-between phase once visible becomes false, animating each change.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.support.animateStateChange
import androidx.compose.ui.unit.Density

private suspend fun ScrubbingEffect(
    visible: Boolean,
    slideInSpec: Animatable<Float, AnimationVector1D>,
    slideOutSpec: Animatable<Float, AnimationVector1D>,
    density: Density,
    phaseState: MutableState<PlaybackPhase>,
    scrubbingState: MutableState<Boolean>
) {
    if (visible) {
        phaseState.value = PlaybackPhase.SCRUBBING
        // scrubbingState is set false on entering and true on leaving, so it marks a finished
        // scrub, not one in progress.
        scrubbingState.value = false
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, density, false)
    } else if (phaseState.value == PlaybackPhase.SCRUBBING) {
        phaseState.value = PlaybackPhase.IN_BETWEEN
        scrubbingState.value = true
        animateStateChange(phaseState.value, slideInSpec, slideOutSpec, density, true)
    }
}
