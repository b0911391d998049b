/*
 * Singleton that creates a new MutableState holding false on every call, so separate calls never
 * share state.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NonInitialResumeEffectReloadWasCalled : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
