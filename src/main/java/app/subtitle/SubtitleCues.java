/*
 * Time-indexed cue lookup contract implemented by CuesWithTiming and OffsetSubtitle.
 */
package app.subtitle;

import java.util.List;

public interface SubtitleCues {

    int getNextEventTimeIndex(long timeUs);

    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

}
