/*
 * Sorts TrackFormat objects by how near their bitrate lies to a target derived from targetIndex;
 * arguments that are not TrackFormat fail the casts with ClassCastException.
 */
package app.tracks;

import com.kaltura.playersdk.tracks.TrackFormat;

import java.util.Comparator;

public final class BitrateComparator implements Comparator {
    public final int targetIndex;

    public BitrateComparator(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    // Orders formats by how far their value lies from targetIndex * 1000, closest first.
    @Override
    public final int compare(Object o, Object o1) {
        TrackFormat trackFormat1 = (TrackFormat) o;
        TrackFormat trackFormat2 = (TrackFormat) o1;
        // For example, targetIndex 2 gives 2000; bitrates 1800 and 2500 differ by 200 and 500, so
        // 1800 sorts first.
        int n = this.targetIndex * 1000;
        return Integer.compare(Math.abs(trackFormat1.bitrate - n), Math.abs(trackFormat2.bitrate - n));
    }
}
