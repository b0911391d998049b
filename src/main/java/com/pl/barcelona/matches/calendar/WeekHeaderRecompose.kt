/*
 * Draws the WeekHeader composable, wrapped as reusable composable content.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable

private class WeekHeaderRecompose : @Composable () -> Unit {

    @Composable
    override fun invoke() = WeekHeader()
}
