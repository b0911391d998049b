package app.playback2;

import app.media.PlaybackSource;
import com.kaltura.android.exoplayer2.z_2;

/**
 * Holder class for player and source */
public final class PlayerHolder {
    public final z_2 player;
    public final PlaybackSource source;

    /**
     * Arguments are stored as given, with no null checks and no copying.
     */
    public PlayerHolder(z_2 player, PlaybackSource source) {
        this.player = player;
        this.source = source;
    }
}
