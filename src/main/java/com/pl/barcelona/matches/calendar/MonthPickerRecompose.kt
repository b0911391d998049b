/*
 * Draws MonthPicker from the month list, the current selection and a selection callback held at
 * construction.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import java.time.YearMonth
import kotlinx.datetime.LocalDate

private class MonthPickerRecompose(
    private val calendarMonths: List<LocalDate>,
    private val selectedMonth: YearMonth,
    private val onMonthSelected: (LocalDate) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // calendarMonths and the callback use kotlinx LocalDate, while selectedMonth is a
        // java.time YearMonth; nothing is converted here.
        MonthPicker(
            calendarMonths = calendarMonths,
            selectedMonth = selectedMonth,
            onMonthSelected = onMonthSelected
        )
    }
}
