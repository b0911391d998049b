package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class SetPaddingState internal constructor(
    private val state: MutableState<Dp>
) : (Dp) -> Unit {

    /**
     * Stores a new Dp built from the raw value, not the passed instance.
     */
    override fun invoke(dp: Dp) {
        state.value = Dp(dp.value)
    }
}
