package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableIntState

/**
 * Writes the emitted value into the given [MutableIntState].
 */
internal class TabIndexSetter(private val state: MutableIntState) : (Int) -> Unit {
    /**
     * Any Int is stored as given, including negative or out-of-range indexes.
     */
    override fun invoke(value: Int) {
        state.intValue = value
    }
}
