package com.pl.barcelona.matches.standings

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush

/**
 * Uses the same stops as MatchBoxTwoToneBackgroundModifier, drawn as a 1 dp outline of shape
 * instead of a fill; rebuilt each invoke.
 */
private class MatchBoxTwoToneBorderModifier(
    private val blau: Color,
    private val grana: Color,
    private val shape: Shape,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Hard stop at the middle: first half blau, second half grana
        val brush = Brush.horizontalGradient(
            0f to blau, 0.5f to blau,
            0.5f to grana, 1f to grana
        )
        return modifier.border(1.dp, brush, shape)
    }
}
