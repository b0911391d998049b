/*
 * Jumps the calendar list to the week row that weekRowOf finds for the given month, but only when
 * no scroll is already running.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.lazy.LazyListState
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

private class ScrollableCalendarScrollToMonth(
    private val state: LazyListState,
    private val calendarCells: List<CalendarState>,
    private val month: YearMonth
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isScrolling: Boolean = state.isScrollInProgress
        // Scroll progress is checked once at entry, so a jump during a user's drag or fling is
        // skipped rather than fighting the gesture.
        if (isScrolling.not()) {
            val targetIndex: Int = weekRowOf(calendarCells, month)
            state.scrollToItem(
                index = targetIndex
            )
        }
    }
}
