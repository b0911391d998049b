package com.torsano.ui.common

import androidx.compose.animation.core.a_2

class ScalePulseAnimation(
    private val animatable: a_2,
    private val onFinished: () -> Unit
) {
    /**
     * onFinished runs only after both b calls return; if either throws, it is skipped.
     */
    suspend fun pulse() {
        animatable.b(0.95f)
        animatable.b(1f)
        onFinished()
    }
}
