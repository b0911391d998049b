package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing

suspend fun AnimateFirstFloat(
    v: Animatable<Float, AnimationVector1D>,
    target: Float,
    d: Int
) {
    // Suspends until the value reaches target; cancellation of the caller stops the animation
    // midway.
    v.animateTo(
        targetValue = target,
        animationSpec = tween(
            durationMillis = d,
            easing = FastOutLinearInEasing
        )
    )
}
