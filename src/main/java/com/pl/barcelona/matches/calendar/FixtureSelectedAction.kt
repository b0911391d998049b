/*
 * Calendar action that carries a tapped cell; its toString prints the label
 * "OnCalendarCellTapped".
 */
package com.pl.barcelona.matches.calendar

data class FixtureSelectedAction(
    val cell: CalendarCellUiData
) : CalendarAction() {
    override fun toString(): String = "OnCalendarCellTapped(cell=$cell)"
}
