/*
 * Fills a LazyColumn with one fixed-height row per calendar week, always laying out seven day
 * slots from the left. Entries that are missing or are placeholders become invisible cells. Real
 * cells are drawn as CalendarDayCell, marked as selected by fixture id and as current by month
 * number. Taps reach onCellTapped only for cells that carry a fixture.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drametor.entities.footballdata.fixture.Fixture
import java.time.YearMonth

private class ScrollableCalendarBody(
    private val calendarWeeks: List<List<CalendarState>>,
    private val month: YearMonth,
    private val selectedFixture: Fixture?,
    private val onCellTapped: (CalendarState) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            items = calendarWeeks
        ) { week: List<CalendarState> ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // one cell per weekday; missing days are filled with invisible cells
                for (dayIndex: Int in 0 until 7) {
                    // getOrNull returns null past the end of a short week, so a week with 5
                    // entries gets two trailing invisible cells.
                    when (val cell: CalendarState? = week.getOrNull(dayIndex)) {
                        // Placeholder slots and slots beyond the week's end both take up space
                        // this way; CalendarState values that match neither branch fall to the
                        // empty branch, add no cell, and so shift the later cells left.
                        CalendarPlaceholder, null -> {
                            InvisibleCell()
                        }

                        is CalendarCellUiData -> {
                            // Only the month number is compared, so a cell with month 3 counts as
                            // current for any YearMonth in March, whatever the year.
                            val isCurrentMonth: Boolean = cell.month == month.monthValue
                            // A cell without a fixture is never selected; with no selected fixture
                            // the left side becomes 0, so it matches only a fixture whose id
                            // equals 0.
                            val selected: Boolean = cell.fixture?.let { (selectedFixture?.id ?: 0) == it.id } ?: false
                            // Remembering keyed on cell and onCellTapped keeps the same lambda
                            // across recompositions until either changes; taps on cells without a
                            // fixture do nothing.
                            val onClick: () -> Unit = remember(cell, onCellTapped) {{ cell.fixture?.let { onCellTapped(cell) } }}
                            // The selection flag goes into isFirst and the current-month flag into
                            // isLast.
                            CalendarDayCell(
                                data = cell,
                                isFirst = selected,
                                isLast = isCurrentMonth,
                                onClick = onClick
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
