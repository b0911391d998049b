/*
 * Holds a column scope, the sheet state and four callbacks, and returns a composable lambda that
 * calls CalendarBottomSheet as an extension on that scope.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.model.TicketEntity

fun CalendarBottomSheetContent(
    columnScope: ColumnScope,
    state: CalendarOptionBase,
    onDismiss: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onTicketClick: (TicketEntity) -> Unit,
    onMatchCenterClick: () -> Unit
): @Composable () -> Unit {
    // Nothing is composed until the returned lambda is invoked inside a composition.
    return {
        columnScope.CalendarBottomSheet(
            state,
            onDismiss,
            onAddToCalendarClick,
            onTicketClick,
            onMatchCenterClick
        )
    }
}
