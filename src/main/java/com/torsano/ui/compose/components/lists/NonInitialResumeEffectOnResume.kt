package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState

/**
 * Runs onResume on every resume after the first; resumedState must be kept across recompositions
 * for the first one to stay skipped.
 */
internal class NonInitialResumeEffectOnResume(
    private val skipCondition: () -> Boolean,
    private val onResume: () -> Unit,
    private val resumedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // the first resume only sets the flag; later ones run unless skipped
        if (resumedState.value && !skipCondition()) {
            onResume()
        } else {
            resumedState.value = true
        }
    }
}
