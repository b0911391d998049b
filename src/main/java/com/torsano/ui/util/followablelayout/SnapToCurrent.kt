/*
 * Moves the animatable to the stored target at once, with no animation.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class SnapToCurrent(private val animatable: Animatable<Float, AnimationVector1D>, private val target: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapTo first stops any animation that is running on this animatable.
        animatable.snapTo(target)
    }
}
