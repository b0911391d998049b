/*
 * Sets the animatable to the stored target in one step, with no easing.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class SnapToValue(private val animatable: Animatable<Float, AnimationVector1D>, private val target: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This call cancels any animation that is running on the same animatable.
        animatable.snapTo(target)
    }
}
