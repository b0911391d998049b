package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp as OffsetValue

class SetDpState internal constructor(
    private val state: MutableState<OffsetValue>
) : (OffsetValue) -> Unit {
    /**
     * Wraps the raw value in a fresh OffsetValue before writing it to the state.
     */
    override fun invoke(activePriority: OffsetValue) {
        val f = activePriority.value
        state.value = OffsetValue(f)
    }
}
