/*
 * Draws up to four straight border lines along the edges of a DrawScope, one for each non-null
 * BorderStroke, using that stroke's brush and its width converted from Dp to pixels.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BordersDrawLambda(
    private val top: BorderStroke?,
    private val bottom: BorderStroke?,
    private val start: BorderStroke?,
    private val end: BorderStroke?,
): (DrawScope) -> Unit {

    /**
     * Each line is centred on its edge, so half the stroke lies outside the drawing area; a stroke
     * 8px wide on the top edge spans y from -4 to 4.
     */
    override fun invoke(drawScope: DrawScope) {
        val right = drawScope.size.width
        val bottomEdge = drawScope.size.height

        top?.let {
            drawScope.drawLine(
                brush = it.brush,
                start = Offset(0f, 0f),
                end = Offset(right, 0f),
                strokeWidth = with(drawScope) { it.width.toPx() }
            )
        }

        bottom?.let {
            drawScope.drawLine(
                brush = it.brush,
                start = Offset(0f, bottomEdge),
                end = Offset(right, bottomEdge),
                strokeWidth = with(drawScope) { it.width.toPx() }
            )
        }

        // The start border is always drawn at x = 0 and the end border at x = width; borders are
        // drawn top, bottom, start, end, so at corners later lines paint over earlier ones.
        start?.let {
            drawScope.drawLine(
                brush = it.brush,
                start = Offset(0f, 0f),
                end = Offset(0f, bottomEdge),
                strokeWidth = with(drawScope) { it.width.toPx() }
            )
        }

        end?.let {
            drawScope.drawLine(
                brush = it.brush,
                start = Offset(right, 0f),
                end = Offset(right, bottomEdge),
                strokeWidth = with(drawScope) { it.width.toPx() }
            )
        }
    }
}
