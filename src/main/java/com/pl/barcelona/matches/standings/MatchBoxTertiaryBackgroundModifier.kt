/*
 * Fills a modifier's background with the tertiary colour, drawn within the held shape so the fill
 * follows the box outline.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

private class MatchBoxTertiaryBackgroundModifier(
    private val tertiary: Color,
    private val shape: Shape,
) {
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.background(tertiary, shape)
}
