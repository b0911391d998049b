/*
 * Draws TodayIndicator with the stored modifier and size, passing isMatchDay on as hasGame.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class TodayIndicatorRecompose(
    private val modifier: Modifier,
    private val size: Dp,
    private val isMatchDay: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TodayIndicator(
            modifier = modifier,
            size = size,
            hasGame = isMatchDay
        )
    }
}
