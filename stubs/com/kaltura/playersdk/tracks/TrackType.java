// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): the kinds of tracks.
package com.kaltura.playersdk.tracks;

public enum TrackType {
    VIDEO, AUDIO, TEXT
}
