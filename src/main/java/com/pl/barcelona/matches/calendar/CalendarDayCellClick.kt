/*
 * Wraps a no-argument click callback so that invoking this object runs it.
 */
package com.pl.barcelona.matches.calendar

private class CalendarDayCellClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
