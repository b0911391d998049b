/*
 * Fills the area of the modifier it receives with the accent color, clipped to a circle, while
 * keeping earlier modifiers first.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class TodayIndicatorBackground(
    private val colorAccent: Color
) : @Composable (Modifier) -> Modifier {

    /**
     * CircleShape rounds by half the smaller side, so a non-square area gets a pill rather than a
     * circle.
     */
    @Composable
    override fun invoke(baseModifier: Modifier): Modifier =
        baseModifier.background(
            color = colorAccent,
            shape = CircleShape
        )
}
