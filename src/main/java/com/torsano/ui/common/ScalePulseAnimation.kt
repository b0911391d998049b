package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ScalePulseAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onFinished: () -> Unit
) {
    /**
     * onFinished runs only after both animateTo calls return; if either throws, it is skipped.
     */
    suspend fun pulse() {
        animatable.animateTo(0.95f)
        animatable.animateTo(1f)
        onFinished()
    }
}
