/*
 * Abstract base for calendar actions that only adds the SsoFlowMarker type.
 */
package com.pl.barcelona.matches.calendar;

import com.pl.barcelona.core.base.SsoFlowMarker;

public abstract class CalendarAction implements SsoFlowMarker {
}
