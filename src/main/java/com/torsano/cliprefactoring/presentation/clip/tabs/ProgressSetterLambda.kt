/*
 * Exposes a MutableFloatState as a (Float) -> Unit callback, and each call overwrites floatValue.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableFloatState

internal class ProgressSetterLambda(
    private val progressState: MutableFloatState,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        progressState.floatValue = value
    }
}
