// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): one selectable track.
package com.kaltura.playersdk.tracks;

public class TrackFormat {
    /** Bits per second. */
    public final int bitrate;

    public TrackFormat(int bitrate) {
        this.bitrate = bitrate;
    }
}
