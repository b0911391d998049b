/*
 * Paints a background with a two-color linear gradient and corners rounded by 8 percent. The start
 * and end points are computed from the theme's positions and the element's last recorded size.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.torsano.domain.entities.theme.builders.UiTheme
import app.di2.GradientPositions

private class GradientBackgroundModifier(
    private val gradient: UiTheme.Theme.Gradient?,
    private val sizeState: MutableState<IntSize>
) {
    operator fun invoke(modifier: Modifier): Modifier {
        // A null gradient throws IllegalArgumentException; the check also smart-casts gradient for
        // the property reads below.
        require(gradient != null)
        // Each layout pass writes the size, but the offsets read sizeState only when invoke runs,
        // so a new size reaches the gradient only when invoke runs again. Clamp extends the edge
        // colors past both points.
        return modifier
            .onGloballyPositioned { coordinates -> sizeState.value = coordinates.size }
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(gradient.startColor),
                        Color(gradient.endColor)
                    ),
                    GradientPositions.toOffset(gradient.startPosition, sizeState.value),
                    GradientPositions.toOffset(gradient.endPosition, sizeState.value),
                    TileMode.Clamp
                ),
                RoundedCornerShape(8)
            )
    }
}
