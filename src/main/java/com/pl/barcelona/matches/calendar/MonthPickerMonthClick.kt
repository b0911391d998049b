/*
 * Converts a kotlinx LocalDate to a java.time YearMonth from its year and month number, ignoring
 * the day, then reports it.
 */
package com.pl.barcelona.matches.calendar

import java.time.YearMonth
import kotlinx.datetime.LocalDate

private class MonthPickerMonthClick(
    private val onMonthSelected: (YearMonth) -> Unit,
    private val month: LocalDate
) : () -> Unit {
    override fun invoke() {
        onMonthSelected(YearMonth.of(month.year, month.monthNumber))
    }
}
