/*
 * Draw callback that fills a translucent dark circle in the middle of the draw area, with a radius
 * of half the smaller side.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object BackgroundAccentDrawer: (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        it.drawCircle(
            color = Color(0xB21A1A1A),
            radius = it.size.minDimension / 2
        )
    }
}
