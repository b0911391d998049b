package com.pl.barcelona.matches.calendar

import java.time.YearMonth
import model.CalendarMonth

private class MonthPickerMonthClick(
    private val onMonthSelected: (YearMonth) -> Unit,
    private val month: CalendarMonth
) : () -> Unit {
    override fun invoke() {
        // Only the year and month of the date are kept; the day is dropped.
        onMonthSelected(YearMonth.of(month.date.year, month.date.monthValue))
    }
}
