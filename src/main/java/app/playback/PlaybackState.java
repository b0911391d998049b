/*
 * Two shared instances without fields of their own, loading and stopped.
 */
package app.playback;

import app.recommendation.PlayerHelpers;

public final class PlaybackState extends PlayerHelpers {
    public static final PlaybackState loading = new PlaybackState();
    public static final PlaybackState stopped = new PlaybackState();
}
