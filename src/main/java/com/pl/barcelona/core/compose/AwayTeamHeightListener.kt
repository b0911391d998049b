/*
 * Layout callback that copies each measured height, in pixels, into shared nullable state, so
 * later code can see it is no longer null.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class AwayTeamHeightListener(private val awayTeamLayoutHeight: MutableState<Int?>) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        awayTeamLayoutHeight.value = coordinates.size.height
    }
}
