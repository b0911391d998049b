/*
 * Turns cue groups into a flat, time-indexed list of events. Each group adds a start event holding
 * its cues, and an empty end event when its duration is set. Lookups search cueTimesUs by binary
 * search and use the same index into cueList. Groups are sorted by CUE_ORDER first. When a group
 * starts at or before the previous event, that event is replaced instead of a new one being added.
 */
package app.subtitle;

import app.functions.KeySelector;
import app.primitives.Diagnostics;
import app.primitives.FollowableAnchor;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.K_2;
import com.google.common.collect.Q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CuesWithTiming implements SubtitleCues {
    /**
     * Ordering used to sort groups before events are built; the key comes from KeySelector(3).
     */
    public static final Q CUE_ORDER = Q.c().d(new KeySelector(3));
    public final ImmutableList cueList;
    /**
     * Only the first cueList.size() entries are events. Any later slots keep Long.MAX_VALUE.
     */
    public final long[] cueTimesUs;

    public CuesWithTiming(List cueGroups) {
        int i = 0;
        // A single group skips sorting and gets an array sized exactly one or two events.
        if (cueGroups.size() == 1) {
            SubtitleCueGroup cueGroup = (SubtitleCueGroup) K_2.m(cueGroups);
            long startTimeUs = cueGroup.startTimeUs;
            // An unset start time (the value SubtitleTiming.UNSET uses) is treated as time zero.
            if (startTimeUs == -9223372036854775807L) {
                startTimeUs = 0L;
            }
            long durationUs = cueGroup.durationUs;
            ImmutableList cues = cueGroup.cues;
            if (durationUs == -9223372036854775807L) {
                cueList = ImmutableList.of(cues);
                cueTimesUs = new long[] { startTimeUs };
            } else {
                // The empty list marks where the cues stop. Example: start 1000 and duration 500
                // give times {1000, 1500}.
                cueList = ImmutableList.of(cues, ImmutableList.of());
                cueTimesUs = new long[] { startTimeUs, durationUs + startTimeUs };
            }
            return;
        }
        // Two slots per group is the most that can be needed: one start and one end each.
        cueTimesUs = new long[cueGroups.size() * 2];
        Arrays.fill(cueTimesUs, Long.MAX_VALUE);
        ArrayList cueLists = new ArrayList<>();
        ImmutableList sortedGroups = ImmutableList.sortedCopyOf(CUE_ORDER, cueGroups);
        int eventCount = 0;
        for (; i < sortedGroups.size(); i++) {
            SubtitleCueGroup group = (SubtitleCueGroup) sortedGroups.get(i);
            long startTimeUs = group.startTimeUs;
            if (startTimeUs == -9223372036854775807L) {
                startTimeUs = 0L;
            }
            long durationUs = group.durationUs;
            long endTimeUs = startTimeUs + durationUs;
            ImmutableList cues = group.cues;
            addStart: {
                if (eventCount != 0) {
                    int previous = eventCount - 1;
                    long previousTimeUs = cueTimesUs[previous];
                    // The new start is not after the last event, so it cannot be added as a new
                    // event.
                    if (previousTimeUs >= startTimeUs) {
                        // An empty end marker at the same time is simply replaced
                        if (previousTimeUs == startTimeUs && ((ImmutableList) cueLists.get(previous)).isEmpty()) {
                            cueLists.set(previous, cues);
                            break addStart;
                        }
                        // Overlap example: A(0, 2000) gives [0:A, 2000:empty]. B(1000, 500) then
                        // moves event 1 to 1000 with B's cues, and its end adds 1500:empty. A is
                        // cut short.
                        Diagnostics.warn("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
                        cueTimesUs[previous] = startTimeUs;
                        cueLists.set(previous, cues);
                        break addStart;
                    }
                }
                int next = eventCount + 1;
                cueTimesUs[eventCount] = startTimeUs;
                cueLists.add(cues);
                eventCount = next;
            }
            // A group with unset duration has no end event, so its cues last until the next event.
            if (durationUs != -9223372036854775807L) {
                cueTimesUs[eventCount] = endTimeUs;
                cueLists.add(ImmutableList.of());
                eventCount++;
            }
        }
        // For groups (0, 1000) and (1000, 500) the times become [0, 1000, 1500], because the
        // second start takes over the empty end marker at 1000.
        cueList = ImmutableList.copyOf(cueLists);
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        int index = FollowableAnchor.ceilIndex(cueTimesUs, timeUs, false);
        // An index at or past the last event means no later event exists. This also covers the
        // Long.MAX_VALUE slots.
        return index >= cueList.size() ? -1 : index;
    }

    @Override
    public final List getCues(long timeUs) {
        int index = FollowableAnchor.floorIndex(cueTimesUs, timeUs, false);
        // A time before the first event has no floor index and gets an empty list.
        return index == -1 ? ImmutableList.of() : (ImmutableList) cueList.get(index);
    }

    @Override
    public final long getEventTime(int index) {
        // Rejects indices into the Long.MAX_VALUE slots past the last event.
        Diagnostics.checkArgument(index < cueList.size());
        return cueTimesUs[index];
    }

    @Override
    public final int getEventTimeCount() {
        return cueList.size();
    }

}
