/*
 * Wraps NonInitialResumeEffect in a composable lambda that passes the captured skip condition and
 * resume callback unchanged, so it fits wherever a @Composable () -> Unit is accepted.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.Composable

/**
 *  Composes [NonInitialResumeEffect] with the given callbacks.
 */
private class NonInitialResumeEffectContent(
    private val skipCondition: () -> Boolean,
    private val onResume: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NonInitialResumeEffect(
            skipCondition = skipCondition,
            onResume = onResume
        )
    }
}
