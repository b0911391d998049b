/*
 * Fills a box background with a split colour inside the held shape: blau on the left half and
 * grana on the right, with no blending between them.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Brush

private class MatchBoxTwoToneBackgroundModifier(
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
        // horizontalGradient spans the drawn width by default, so on a 200 px box the colour
        // switches at 100 px. The brush is rebuilt on every call.
        return modifier.background(brush, shape)
    }
}
