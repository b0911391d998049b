/*
 * Pointer-input handler that hides the month picker whenever a tap lands on its area.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private class CalendarScreenContentTapHandler(
    private val monthPickerVisibility: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures keeps suspending and listening until its pointer-input coroutine is
        // cancelled, so this call does not return while the area is active.
        scope.detectTapGestures(
            onTap = { monthPickerVisibility.value = false }
        )
    }
}
