package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable

/**
 * An empty composable; invoking it emits no UI.
 */
val CalendarScreenNoDragHandle: @Composable () -> Unit = {
}
