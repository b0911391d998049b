package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

private class SpacingStateUpdater(
    private val spacingState: MutableState<Dp>
) : (Dp)-> Unit {

    override fun invoke(spacing: Dp) {
        // A new Dp is stored rather than the incoming instance.
        spacingState.value = Dp(
            value = spacing.value
        )
    }
}
