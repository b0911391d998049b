/*
 * Pairs a calendar date with an optional fixture, rival and home flag, and derives the month
 * number from the date.
 */
package com.pl.barcelona.matches.calendar

import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Team
import kotlinx.datetime.LocalDate

data class CalendarCellUiData(
    val date: LocalDate,
    val fixture: Fixture?,
    val rival: Team?,
    val isHome: Boolean?,
) : CalendarState() {
    val month: Int = date.monthNumber
}
