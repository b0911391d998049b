/*
 * Watches the lazy list's first visible row index as a flow and passes each new value to a
 * ComposeFlowCollector built from the weeks and the month-change callback.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import ui.compose.collector.ComposeFlowCollector
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

private class ScrollableCalendarCollect(
    private val state: LazyListState,
    private val calendarWeeks: List<List<CalendarState>>,
    private val onMonthChanged: (YearMonth) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the index differs from the last value, and collect suspends
        // until the calling coroutine is cancelled.
        snapshotFlow { state.firstVisibleItemIndex }.collect(
            ComposeFlowCollector(7, calendarWeeks, onMonthChanged)
        )
    }
}
