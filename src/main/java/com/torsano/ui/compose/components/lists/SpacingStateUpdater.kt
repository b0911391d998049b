package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp as OffsetValue

private class SpacingStateUpdater(
    private val spacingState: MutableState<OffsetValue>
) : (OffsetValue)-> Unit {

    override fun invoke(spacing: OffsetValue) {
        // A new OffsetValue is stored rather than the incoming instance.
        spacingState.value = OffsetValue(
            value = spacing.value
        )
    }
}
