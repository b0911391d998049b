/*
 * Flips the shared month-picker visibility flag, so the same click both opens and closes the
 * picker.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.MutableState

private class CalendarScreenContentToggleMonthPicker(
    private val monthPickerVisibility: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        monthPickerVisibility.value = !monthPickerVisibility.value
    }
}
