/*
 * Converts epoch-millisecond values to Joda DateTime and back.
 */
package com.pl.barcelona.data.common;

import org.joda.time.DateTime;

public final class DateTimeConverter {
  public DateTime toDateTime(Long timestamp) {
    // A null timestamp maps to the current time, not epoch zero.
    return timestamp != null ? new DateTime(timestamp.longValue()) : DateTime.now();
  }

  public long toLong(DateTime dateTime) {
    // A null DateTime maps to 0.
    return dateTime != null ? dateTime.getMillis() : 0L;
  }
}
