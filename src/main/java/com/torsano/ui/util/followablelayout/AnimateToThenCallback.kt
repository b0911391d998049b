/*
 * Runs a float animation to the stored target and, once it finishes, calls onComplete.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class AnimateToThenCallback(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If this animation is cancelled, animateTo throws here, so the callback does not run.
        animatable.animateTo(target)
        onComplete()
    }
}
