/*
 * Draws ScrollableCalendar from fixed month, cells, selection and callbacks, so it can be passed
 * as composable content.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture
import java.time.YearMonth

private class ScrollableCalendarRecompose(
    private val month: YearMonth,
    private val calendarCells: List<CalendarState>,
    private val selectedFixture: Fixture?,
    private val onCellTapped: (CalendarState) -> Unit,
    private val onMonthChanged: (YearMonth) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // month becomes monthShown and the flat cell list goes in as list; the two callbacks pass
        // through unchanged.
        ScrollableCalendar(
            monthShown = month,
            list = calendarCells,
            selectedFixture = selectedFixture,
            onCellTapped = onCellTapped,
            onMonthChanged = onMonthChanged
        )
    }
}
