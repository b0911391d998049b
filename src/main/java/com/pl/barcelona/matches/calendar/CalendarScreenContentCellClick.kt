/*
 * Turns a tapped calendar cell into a FixtureSelectedAction and passes it to the given action
 * callback.
 */
package com.pl.barcelona.matches.calendar

internal class CalendarScreenContentCellClick(
    private val onAction: (CalendarAction) -> Unit
) : (CalendarCellUiData) -> Unit {

    override fun invoke(cell: CalendarCellUiData) {
        onAction(FixtureSelectedAction(cell))
    }
}
