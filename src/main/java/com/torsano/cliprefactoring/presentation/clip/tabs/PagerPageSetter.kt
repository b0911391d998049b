package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableIntState

/**
 * Writes the emitted value into the given [MutableIntState].
 */
internal class PagerPageSetter(private val state: MutableIntState) : (Int) -> Unit {
    /**
     * Any Int is stored as given; no range check is made.
     */
    override fun invoke(value: Int) {
        state.intValue = value
    }
}
