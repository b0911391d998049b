/*
 * Empty abstract base type that CalendarEmptyOption extends; it declares no members.
 */
package com.pl.barcelona.matches.calendar;

public abstract class CalendarOptionBase {
}
