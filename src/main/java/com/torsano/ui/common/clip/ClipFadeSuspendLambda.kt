/*
 * Suspends while the float animates toward 0 when visibility is true and toward 1 otherwise, each
 * over a 300 ms tween.
 */
package com.torsano.ui.common.clip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun clipFade(
    animatable: Animatable<Float, AnimationVector1D>,
    visibility: Boolean
) {
    if (visibility)
        animatable.animateTo(0f, animationSpec = tween(durationMillis = 300))
    else
        animatable.animateTo(1f, animationSpec = tween(durationMillis = 300))
}
