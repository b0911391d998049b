/*
 * Forwards a laid-out node's width in pixels from its coordinates to widthComputed, so a 320 px
 * node reports 320.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.ui.layout.LayoutCoordinates

private class BaseMatchBoxWidth(private val widthComputed: (Int) -> Unit) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = widthComputed(coordinates.size.width)
}
