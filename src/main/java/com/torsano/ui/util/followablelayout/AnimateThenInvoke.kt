/*
 * Animates the float to a fixed target, then calls onComplete.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class AnimateThenInvoke(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If another animation or snap interrupts this one, animateTo throws and onComplete is
        // skipped.
        animatable.animateTo(target)
        onComplete()
    }
}
