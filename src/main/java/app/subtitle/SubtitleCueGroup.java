/*
 * Holds a copied list of cues with a start time and duration, and derives the end time from the
 * two.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SubtitleCueGroup {
    public final ImmutableList cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public SubtitleCueGroup(List list, long startTimeUs, long durationUs) {
        this.cues = ImmutableList.copyOf(list);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // The end stays unset if either input is unset. Example: start 2_000_000 and duration
        // 500_000 give an end of 2_500_000.
        this.endTimeUs = startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
