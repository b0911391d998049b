package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import java.time.YearMonth
import model.CalendarMonth

/**
 * Draws the month picker again with the same month list, highlighted month and selection callback.
 */
private class MonthPickerRecompose(
    private val calendarMonths: List<CalendarMonth>,
    private val selectedMonth: YearMonth,
    private val onMonthSelected: (YearMonth) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MonthPicker(
            calendarMonths = calendarMonths,
            selectedMonth = selectedMonth,
            onMonthSelected = onMonthSelected
        )
    }
}
