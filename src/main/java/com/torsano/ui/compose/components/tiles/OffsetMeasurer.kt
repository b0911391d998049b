package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the measured child height plus [offset] and a fixed 32 into [heightState].
 */
internal class OffsetMeasurer(
    private val offset: Float,
    private val heightState: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    /**
     * The measured height is in pixels. For example, 100 px with offset 20 stores 32 + 120 = 152.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        heightState.floatValue = 32 + (coordinates.size.height + offset)
    }
}
