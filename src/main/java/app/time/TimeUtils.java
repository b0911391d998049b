/*
 * Formats how long ago an epoch-millisecond time was, choosing a string resource by the elapsed
 * minutes or hours, or falling back to a date and time pattern.
 */
package app.time;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimeUtils {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("EEE, MMM dd, HH:mm");
    public static final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MM/dd/yyyy");

    // Splits a duration in milliseconds into days, hours, minutes and seconds.
    public static Long[] splitDuration(long duration) {
        // Example: 90061000 ms gives [1, 1, 1, 1]; integer division truncates toward zero, so a
        // negative duration yields zero or negative parts.
        return new Long[]{Long.valueOf(duration / 86400000), Long.valueOf((duration / 3600000) % 24), Long.valueOf((duration / 60000) % 60), Long.valueOf((duration / 1000) % 60)};
    }

    public static String formatRelativeTime(Context context, long repoEpochTime) {
        Long[] splitDuration = splitDuration(System.currentTimeMillis() - repoEpochTime);
        Date date = new Date();
        date.setTime(repoEpochTime);
        // Under a minute uses the no-argument string; minutes only passes the minute count; under
        // a day passes the hours; a day or more, or a time at least a minute ahead, uses
        // timeFormat.
        return (splitDuration[0].longValue() != 0 || splitDuration[1].longValue() != 0 || splitDuration[2].longValue() != 0) ? ((splitDuration[0].longValue() != 0 || splitDuration[1].longValue() != 0 || splitDuration[2].longValue() <= 0) ? ((splitDuration[0].longValue() != 0 || splitDuration[1].longValue() <= 0) ? timeFormat.format(date) : context.getString(2132017209, new Object[]{splitDuration[1].toString()})) : context.getString(2132017211, new Object[]{splitDuration[2].toString()})) : context.getString(2132017210);
    }
}
