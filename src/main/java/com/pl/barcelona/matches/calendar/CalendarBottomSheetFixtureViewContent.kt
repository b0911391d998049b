/*
 * Bundles a FixtureCalendarItem with the add-to-calendar, ticket and match-centre callbacks, and
 * when invoked during composition renders CalendarBottomSheetFixtureView with each passed through
 * by name.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import app.model.TicketEntity
private class CalendarBottomSheetFixtureViewContent(
    private val state: FixtureCalendarItem,
    private val onAddToCalendarClick: () -> Unit,
    private val onTicketClick: (TicketEntity) -> Unit,
    private val onMatchCenterClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = CalendarBottomSheetFixtureView(
        state = state,
        onAddToCalendarClick = onAddToCalendarClick,
        onTicketClick = onTicketClick,
        onMatchCenterClick = onMatchCenterClick,
    )
}
