/*
 * Outlines a modifier with a 1 dp border in the held shape, with the border colour chosen by
 * isFinal.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

private class MatchBoxFinalBorderModifier(
    private val isFinal: Boolean,
    private val tertiary: Color,
    private val shape: Shape,
) {
    /**
     * Final boxes get tertiary, and every other box gets black at 12% alpha, so tertiary is
     * ignored whenever isFinal is false.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        modifier.border(1.dp, if (isFinal) tertiary else Color.Black.copy(alpha = 0.12f), shape)
}
