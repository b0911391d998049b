/*
 * Returns the animatable to zero with an animation, then invokes onComplete.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class ResetThenInvoke(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the animation is cancelled, animateTo throws before the callback line is reached.
        animatable.animateTo(targetValue = 0f)
        onComplete()
    }
}
