/*
 * Draws a filled circle in one fixed color at the center of the draw area, with a radius of half
 * the shorter side so it fits inside.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CircleBackgroundDrawer : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(
            Color(0xB21A1A1A),
            scope.size.minDimension / 2,
        )
    }
}
