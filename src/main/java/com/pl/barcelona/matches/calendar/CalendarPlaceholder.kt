package com.pl.barcelona.matches.calendar

/**
 * An empty calendar cell that keeps a weekday column free before a month's first day.
 */
object CalendarPlaceholder : CalendarState()
