/*
 * Value type for the position, in milliseconds, at which playback ended, compared and hashed by
 * that position alone.
 */
package app.playback;

import app.recommendation.PlayerHelpers;

public final class EndedState extends PlayerHelpers {
    public final long positionMs;

    public EndedState(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests only on positionMs, matching hashCode, so two instances built with 1500
        // are equal and hash alike.
        if ((obj instanceof EndedState) && this.positionMs == ((EndedState) obj).positionMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ended(positionMs=");
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.positionMs, ")", sb);
    }
}
