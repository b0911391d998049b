/*
 * Writes a chosen month into shared MutableState, so readers recompose for it; picker visibility
 * is left unchanged.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.MutableState
import java.time.YearMonth

private class CalendarScreenContentSelectMonth(
    private val selectedMonth: MutableState<YearMonth>
) : (YearMonth) -> Unit {

    override fun invoke(month: YearMonth) {
        selectedMonth.value = month
    }
}
