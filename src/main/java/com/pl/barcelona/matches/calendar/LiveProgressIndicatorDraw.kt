/*
 * Produces a draw block that paints a round-capped ring whose colour fades from opaque to
 * transparent, rotated by the current value of a float state.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp

fun LiveProgressIndicatorDraw(strokeWidth: Dp, color: Color, rotation: State<Float>): DrawScope.() -> Unit {
    return {
        val minDimension = size.minDimension
        // The ring fits the shorter side, so in a 100×60 area the diameter is 60.
        val radius = minDimension / 2
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            cap = StrokeCap.Round
        )
        // Solid color at the head of the sweep, fading to transparent
        val brush = Brush.sweepGradient(
            0f to color,
            0.3f to color.copy(alpha = 0f),
            0.5f to color.copy(alpha = 0f),
            1f to color.copy(alpha = 0f)
        )
        // The state is read during drawing, so each draw uses the latest angle.
        val angle = rotation.value
        val centerOfDrawScope = center
        val diameter = radius * 2
        withTransform({
            // Rotating the canvas about its centre moves the gradient's bright head around the
            // ring.
            rotate(angle, centerOfDrawScope)
        }) {
            drawOval(
                brush = brush,
                topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2),
                size = Size(diameter, diameter),
                style = stroke
            )
        }
    }
}
