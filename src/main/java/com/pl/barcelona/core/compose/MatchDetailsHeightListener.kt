/*
 * Layout callback that copies each measured height, in pixels, into shared nullable state, so
 * later code can see it is no longer null.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class MatchDetailsHeightListener(private val matchDetailsLayoutHeight: MutableState<Int?>) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        matchDetailsLayoutHeight.value = coordinates.size.height
    }
}
