package com.torsano.ui.tv

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws a linear gradient of [colors] behind the modified content.
 */
class ClipBackgroundModifier(private val colors: ImmutableList<Color>) : (Modifier) -> Modifier {
    override fun invoke(base: Modifier): Modifier {
        // Brush.linearGradient needs at least two colors when no stops are given. It runs from the
        // top-left to the bottom-right corner.
        return base.background(Brush.linearGradient(colors))
    }
}
