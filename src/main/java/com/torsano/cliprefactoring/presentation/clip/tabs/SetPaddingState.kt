package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp as OffsetValue

class SetPaddingState internal constructor(
    private val state: MutableState<OffsetValue>
) : (OffsetValue) -> Unit {

    /**
     * Stores a new OffsetValue built from the raw value, not the passed instance.
     */
    override fun invoke(activePriority: OffsetValue) {
        val f = activePriority.value
        state.value = OffsetValue(f)
    }
}
