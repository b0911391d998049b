package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the tile's measured height in dp and reports it to the caller via [onSizeChange].
 */
internal class SizeMeasurer(
    private val density: Density,
    private val onSizeChange: (Dp) -> Unit,
    private val sizeState: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    /**
     * The height is converted from pixels with the captured density, e.g. 900 px at density 3
     * gives 300 dp.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = with(density) { coordinates.size.height.toDp() }
        // The callback receives the value just stored, so the caller and the state always agree.
        onSizeChange(sizeState.value)
    }
}
