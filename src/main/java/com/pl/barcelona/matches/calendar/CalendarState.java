/*
 * Empty abstract type that declares no members, constructors or behaviour of its own.
 */
package com.pl.barcelona.matches.calendar;

public abstract class CalendarState {
}
