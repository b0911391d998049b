package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

/**
 * SpringAnimationRoutine - Spring animation helper
 *
 * **Purpose:**
 * Animates to target value using spring spec (no bounce).
 */
suspend fun SpringAnimationRoutine(
    animatable: Animatable<Float, *>,
    target: Float,
) {
    // A damping ratio of 1 gives no overshoot. Suspends until the target is reached or the
    // coroutine is cancelled.
    animatable.animateTo(
        targetValue = target,
        animationSpec = spring(dampingRatio = 1f, stiffness = 400f),
    )
}
