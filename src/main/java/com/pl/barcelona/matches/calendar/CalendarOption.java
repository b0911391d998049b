/*
 * Three shared instances, firstTeam, women and combined, which are told apart only by identity
 * because the class has no fields and no equals.
 */
package com.pl.barcelona.matches.calendar;

public final class CalendarOption extends CalendarAction {
    public static final CalendarOption firstTeam = new CalendarOption();
    public static final CalendarOption women = new CalendarOption();
    public static final CalendarOption combined = new CalendarOption();
}
