/*
 * Copies a layout's pixel size into shared state, which the gradient brush reads to position its
 * offsets.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// Stores the laid-out size of the chip
internal class LiveChipSizeTracker(
    private val sizeState: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        // Runs on every global positioning pass. Writing the size lets state readers recompose
        // when it changes.
        sizeState.value = coordinates.size
    }
}
