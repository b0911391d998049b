/*
 * Handles a month pick by storing the month, then hiding the picker; both writes are snapshot
 * changes that trigger recomposition.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.MutableState
import java.time.YearMonth

private class CalendarScreenContentSelectMonthAndClose(
    private val selectedMonth: MutableState<YearMonth>,
    private val monthPickerVisibility: MutableState<Boolean>
) : (YearMonth) -> Unit {

    override fun invoke(month: YearMonth) {
        selectedMonth.value = month
        monthPickerVisibility.value = false
    }
}
