/*
 * Draws the whole CalendarScreen for the stored view model, for use as composable content.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable

private class CalendarScreenRecompose(
    private val viewModel: CalendarViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = CalendarScreen(viewModel = viewModel)
}
