/*
 * Animates the float back to zero, then calls onComplete after the animation finishes.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class ResetThenCallback(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the animation is interrupted, animateTo throws and onComplete is skipped.
        animatable.animateTo(targetValue = 0f)
        onComplete()
    }
}
