/*
 * Wraps a fixture, an optional competition logo resource and ticket info as a calendar option;
 * toString prints all three.
 */
package com.pl.barcelona.matches.calendar

import com.drametor.entities.footballdata.fixture.Fixture
import app.model.TicketInfoEntity

data class FixtureCalendarItem(
    val fixture: Fixture,
    val competitionLogoRes: Int?,
    val ticketInfoEntity: TicketInfoEntity,
) : CalendarOptionBase() {
    override fun toString(): String =
        "Fixture(fixture=$fixture, competitionLogoRes=$competitionLogoRes, ticketInfoEntity=$ticketInfoEntity)"
}
