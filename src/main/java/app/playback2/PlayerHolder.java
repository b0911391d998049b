/*
 * Pairs an ExoPlayer Format with a PlaybackSource in one object whose public final fields are set
 * once by the constructor.
 */
package app.playback2;

import app.media.PlaybackSource;
import com.google.android.exoplayer2.Format;

/**
 * Holder class for player and source */
public final class PlayerHolder {
    public final Format player;
    public final PlaybackSource source;

    public PlayerHolder(Format player, PlaybackSource source) {
        this.player = player;
        this.source = source;
    }
}
