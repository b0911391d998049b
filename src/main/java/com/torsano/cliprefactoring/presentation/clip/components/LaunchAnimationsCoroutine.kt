/*
 * Starts two Float animations at the same time in the given scope, each with the same duration and
 * easing.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LaunchAnimationsCoroutine(
    scope: CoroutineScope,
    firstAnimatable: Animatable<Float, AnimationVector1D>,
    firstTarget: Float,
    duration: Int,
    secondAnimatable: Animatable<Float, AnimationVector1D>,
    secondTarget: Float,
): Job {
    // This first job is not returned, so cancelling the returned Job stops only the second
    // animation, while cancelling the scope stops both.
    scope.launch {
        AnimateFirstFloat(firstAnimatable, firstTarget, duration)
    }

    return scope.launch {
        AnimateSecondFloat(secondAnimatable, secondTarget, duration)
    }
}
