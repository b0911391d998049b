/*
 * Draws a thin circular ring in the accent color around the area of the modifier it receives,
 * without filling it.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class TodayIndicatorModifier(
    private val colorAccent: Color
) : @Composable (Modifier) -> Modifier {

    /**
     * Because the border is chained after baseModifier, any padding already in baseModifier
     * shrinks the bounds the ring is drawn on.
     */
    @Composable
    override fun invoke(baseModifier: Modifier): Modifier =
        baseModifier
            .border(
                width = 1.dp,
                color = colorAccent,
                shape = CircleShape
            )
}
