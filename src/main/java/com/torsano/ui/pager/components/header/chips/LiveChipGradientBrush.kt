/*
 * Builds a modifier that paints a two-color linear gradient in a circle shape. The gradient's
 * start and end offsets are derived from the chip's size. An onGloballyPositioned tracker writes
 * the laid-out size into a remembered state, and reading that state here brings a recomposition
 * that rebuilds the brush.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme
import androidx.compose.ui.unit.IntSize
import app.di2.GradientPositions

// Gradient background whose offsets follow the chip's measured size (33x16 dp until first layout)
internal class LiveChipGradientBrush(
    private val gradient: UiTheme.Theme.Gradient
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val density = LocalDensity.current
        val sizeState = remember {
            // The fallback size is converted to pixels with the current density and truncated. At
            // density 2.0 this gives 66 by 32 px.
            val fallbackWidth = with(density) { 33.dp.toPx() }.toInt()
            val fallbackHeight = with(density) { 16.dp.toPx() }.toInt()
            mutableStateOf(
                IntSize(fallbackWidth, fallbackHeight)
            )
        }
        // The tracker is keyed on the state, so the same instance is reused as long as the state
        // object stays the same.
        val sizeTracker = remember(sizeState) { LiveChipSizeTracker(sizeState) }
        val positioned = modifier.then(modifier.onGloballyPositioned(sizeTracker))
        // The brush is rebuilt on each composition from the current size. The theme's start and
        // end positions are mapped to pixel offsets within it.
        val brush = Brush.linearGradient(
            colors = listOf(Color(gradient.startColor), Color(gradient.endColor)),
            start = GradientPositions.toOffset(gradient.startPosition, sizeState.value),
            end = GradientPositions.toOffset(gradient.endPosition, sizeState.value)
        )
        return positioned
            .then(modifier.background(brush, CircleShape))
    }
}
