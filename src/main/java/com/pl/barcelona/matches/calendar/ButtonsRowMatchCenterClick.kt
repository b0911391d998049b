/*
 * A function object that forwards every call to onMatchCenterClick, adding no logic.
 */
package com.pl.barcelona.matches.calendar

private class ButtonsRowMatchCenterClick(
    private val onMatchCenterClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onMatchCenterClick()
}
