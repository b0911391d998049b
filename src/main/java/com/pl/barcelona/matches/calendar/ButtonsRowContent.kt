/*
 * Captures a fixture, optional ticket info and three click callbacks, and when invoked during
 * composition passes them unchanged to ButtonsRow.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture
import app.model.TicketEntity
import app.model.TicketInfoEntity

private class ButtonsRowContent(
    private val fixture: Fixture,
    private val ticketInfo: TicketInfoEntity?,
    private val onMatchCenterClick: () -> Unit,
    private val onAddToCalendarClick: () -> Unit,
    private val onTicketClick: (TicketEntity) -> Unit,
) {
    @Composable
    operator fun invoke() = ButtonsRow(
        fixture = fixture,
        ticketInfoEntity = ticketInfo,
        onMatchCenterClick = onMatchCenterClick,
        onAddToCalendarClick = onAddToCalendarClick,
        onTicketClick = onTicketClick,
    )
}
