package calendar

import java.time.LocalDate

/**
 * A day of the match calendar.
 */
data class CalendarMonth(val date: LocalDate)
