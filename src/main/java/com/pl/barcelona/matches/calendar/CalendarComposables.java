/*
 * Holds one shared composable lambda, built once at class initialisation, that wraps the calendar
 * screen content from CalendarScreenNoDragHandleKt under a fixed key.
 */
package com.pl.barcelona.matches.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarComposables {
    public static final ComposableLambda calendarScreenNoDragHandle = ComposableLambdaKt.composableLambdaInstance(-837800021, false, CalendarScreenNoDragHandleKt.getCalendarScreenNoDragHandle());
}
