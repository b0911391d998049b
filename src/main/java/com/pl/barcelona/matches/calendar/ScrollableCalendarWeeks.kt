/*
 * Draws ScrollableCalendar with the same parameters and call as ScrollableCalendarRecompose: month
 * as monthShown, the flat cell list, the selected fixture and both callbacks passed through
 * unchanged.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture
import java.time.YearMonth

private class ScrollableCalendarWeeks(
    private val month: YearMonth,
    private val calendarCells: List<CalendarState>,
    private val selectedFixture: Fixture?,
    private val onCellTapped: (CalendarState) -> Unit,
    private val onMonthChanged: (YearMonth) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ScrollableCalendar(
            monthShown = month,
            list = calendarCells,
            selectedFixture = selectedFixture,
            onCellTapped = onCellTapped,
            onMonthChanged = onMonthChanged
        )
    }
}
