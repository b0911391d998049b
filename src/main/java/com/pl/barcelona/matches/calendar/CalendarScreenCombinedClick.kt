/*
 * Click handler that sends the CalendarOption.combined action to the view model.
 */
package com.pl.barcelona.matches.calendar

internal class CalendarScreenCombinedClick(
    private val viewModel: CalendarViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.setAction(CalendarOption.combined)
    }
}
