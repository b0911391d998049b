/*
 * Wraps a callback as a function object; each call simply forwards to onClick.
 */
package com.pl.barcelona.matches.calendar

private class AddToCalendarCtaOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
