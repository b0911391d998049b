/*
 * Drives a Float Animatable to target over durationMillis with accelerating easing, and suspends
 * until it finishes.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing

suspend fun AnimateSecondFloat(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float,
    durationMillis: Int
) {
    // A later animateTo on the same Animatable cancels this one, which then ends with a
    // CancellationException.
    animatable.animateTo(
        targetValue = target,
        animationSpec = tween(
            durationMillis = durationMillis,
            easing = FastOutLinearInEasing
        )
    )
}
