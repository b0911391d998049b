/*
 * Jumps the float straight to a fixed target value without animating.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class SnapToTarget(private val animatable: Animatable<Float, AnimationVector1D>, private val target: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The value is clamped to the current bounds of the animatable, if any are set.
        animatable.snapTo(target)
    }
}
