/*
 * Draw callback that fills a circle in a fixed color, centered in the drawing area.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

object CenteredCircleDrawer : Lambda<Unit>(1), (DrawScope) -> Unit {
    override fun invoke(
        update: DrawScope
    ) {
        // The radius is half the shorter side, so a 40×30 area gets radius 15 and the circle
        // touches the top and bottom edges.
        update.drawCircle(
            color = Color(2988055066L),
            radius = update.size.minDimension / 2
        )
        return
    }
}
