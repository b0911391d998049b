/*
 * A single shared CalendarOptionBase instance with no state of its own.
 */
package com.pl.barcelona.matches.calendar;

public final class CalendarEmptyOption extends CalendarOptionBase {
    public static final CalendarEmptyOption empty = new CalendarEmptyOption();
}
