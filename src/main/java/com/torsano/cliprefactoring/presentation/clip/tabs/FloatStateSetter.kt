package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableFloatState

/**
 * Writes the emitted value into the given [MutableFloatState].
 */
internal class FloatStateSetter(private val state: MutableFloatState) : (Float) -> Unit {
    /**
     * The value is stored unchanged, with no range check.
     */
    override fun invoke(value: Float) {
        state.floatValue = value
    }
}
