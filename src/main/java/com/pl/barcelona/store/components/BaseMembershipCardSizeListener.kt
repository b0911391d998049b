/*
 * Copies a laid-out element's pixel size into two Compose states, so anything reading those states
 * recomposes when the measured height or width changes.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class BaseMembershipCardSizeListener(
    private val cardHeightPx: MutableState<Int>,
    private val cardWidthPx: MutableState<Int>,
) : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        cardHeightPx.value = coordinates.size.height
        cardWidthPx.value = coordinates.size.width
    }
}
