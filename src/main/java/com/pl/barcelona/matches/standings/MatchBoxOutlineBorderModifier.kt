package com.pl.barcelona.matches.standings

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * 1 dp black at 12% alpha; MatchBoxFinalBorderModifier uses this same colour for non-final boxes.
 */
private class MatchBoxOutlineBorderModifier(private val shape: Shape) {
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.border(1.dp, Color.Black.copy(alpha = 0.12f), shape)
}
