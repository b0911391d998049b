/*
 * Draws a filled circle in the current colour held by a shared state, sized to fit the draw area.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawHighlightLambda(
    private val colorState: MutableState<Color>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The radius is half the shorter side and the circle is centred by default; a 40 by 30
            // area gets radius 15.
            drawCircle(
                color = colorState.value,
                radius = size.minDimension / 2,
            )
        }
    }
}
