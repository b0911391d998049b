/*
 * Draw callback for a pill-shaped progress bar: a translucent white track across the full area,
 * then a fill whose width is progress times the track width.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private class ProgressCanvas(
    private val progress: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val phaseState: MutableState<PlaybackPhase>
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val height = canvas.size.height
        // Using half the height makes both ends fully round; for example, an area of 40 by 8 gives
        // a radius of 4.
        val cornerRadius = height / 2f
        val width = canvas.size.width
        canvas.drawRoundRect(
            color = Color.White.copy(alpha = 0.4f),
            topLeft = Offset(0f, 0f),
            size = Size(width, height),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
        // Zero or negative progress draws only the track; a progress of 0.25 on a bar 200 px wide
        // fills 50 px.
        if (progress > 0f) {
            // The phase is read at draw time: the fill uses activeColor while the phase is
            // MINIMIZED and inactiveColor in every other phase.
            canvas.drawRoundRect(
                color = if (phaseState.value == PlaybackPhase.MINIMIZED) activeColor else inactiveColor,
                topLeft = Offset(0f, 0f),
                size = Size(width * progress, height),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        }
    }
}
