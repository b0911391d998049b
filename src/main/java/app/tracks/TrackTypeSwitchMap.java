/*
 * Lookup table, indexed by ordinal, that gives the TrackType constants VIDEO, AUDIO and TEXT the
 * case numbers 1, 2 and 3; every other constant keeps 0.
 */
package app.tracks;

import com.kaltura.playersdk.tracks.TrackType;

public abstract class TrackTypeSwitchMap {

    public static final int[] $SwitchMap$com$kaltura$playersdk$tracks$TrackType = new int[TrackType.values().length];

    static {
        // Each try catches NoSuchFieldError, so if one constant is missing at runtime the table
        // still loads with the others.
        try {
            $SwitchMap$com$kaltura$playersdk$tracks$TrackType[TrackType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$kaltura$playersdk$tracks$TrackType[TrackType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$kaltura$playersdk$tracks$TrackType[TrackType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
