/*
 * Holds everything the calendar screen renders: loading flag, optional error, optional calendar
 * cells, bottom sheet options and selected fixture.
 */
package com.pl.barcelona.matches.calendar

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker
import com.drametor.entities.footballdata.fixture.Fixture

data class CalendarScreenState(
    val loading: Boolean,
    val error: ErrorState?,
    val calendarCells: List<CalendarState>?,
    val bottomSheetState: CalendarOptionBase,
    val selectedFixture: Fixture?
) : SsoEventMarker
