/*
 * Draws CalendarScreenContent with a fixed state and action callback; showing newer state needs a
 * new instance.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable

private class CalendarScreenContentRecompose(
    private val state: CalendarScreenState,
    private val onAction: (CalendarAction) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CalendarScreenContent(
            state = state,
            onAction = onAction
        )
    }
}
