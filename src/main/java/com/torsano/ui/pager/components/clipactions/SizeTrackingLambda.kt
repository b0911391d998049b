/*
 * A layout callback that copies the element's measured size into shared state, so other code can
 * read or observe the latest size.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

private class SizeTrackingLambda(private val sizeState: MutableState<IntSize>) {
    operator fun invoke(coordinates: LayoutCoordinates) {
        val size = coordinates.size
        sizeState.value = size
    }
}
