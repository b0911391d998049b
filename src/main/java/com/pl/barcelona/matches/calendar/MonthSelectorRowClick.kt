/*
 * Wraps a no-argument callback that runs when the month selector row is clicked.
 */
package com.pl.barcelona.matches.calendar

private class MonthSelectorRowClick(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() = onClick()
}
