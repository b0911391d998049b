/*
 * Draws a CalendarDayCell in the stored RowScope from fixed data, so one instance can serve as
 * composable content.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class CalendarDayCellRecompose(
    private val scope: RowScope,
    private val data: CalendarCellUiData,
    private val selected: Boolean,
    private val isCurrentMonth: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The selection flag goes into isFirst and the current-month flag into isLast, the same
        // mapping ScrollableCalendarBody uses.
        scope.CalendarDayCell(
            data = data,
            isFirst = selected,
            isLast = isCurrentMonth,
            onClick = onClick
        )
    }
}
