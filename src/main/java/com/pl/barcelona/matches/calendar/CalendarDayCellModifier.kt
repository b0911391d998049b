/*
 * Adds a thin border in DayTextColor with a fully rounded outline to the modifier it receives,
 * keeping that modifier's earlier elements first.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object CalendarDayCellModifier : @Composable (Modifier) -> Modifier {
    /**
     * The Int overload of RoundedCornerShape takes percent, and 100 percent rounds every corner
     * fully.
     */
    @Composable
    override fun invoke(baseModifier: Modifier): Modifier =
        baseModifier
            .border(
                width = 1.dp,
                color = DayTextColor,
                shape = RoundedCornerShape(100)
            )
}
