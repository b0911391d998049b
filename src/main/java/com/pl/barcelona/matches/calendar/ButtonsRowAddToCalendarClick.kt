/*
 * A function object that forwards every call to onAddToCalendarClick, adding no logic.
 */
package com.pl.barcelona.matches.calendar

private class ButtonsRowAddToCalendarClick(
    private val onAddToCalendarClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onAddToCalendarClick()
}
