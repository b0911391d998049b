package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class SetDpState internal constructor(
    private val state: MutableState<Dp>
) : (Dp) -> Unit {
    /**
     * Wraps the raw value in a fresh Dp before writing it to the state.
     */
    override fun invoke(dp: Dp) {
        state.value = Dp(dp.value)
    }
}
