/*
 * Wraps one match id in an immutable public long field.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Match extends MiscHelpers {
    public final long matchId;

    public Match(long matchId) {
        this.matchId = matchId;
    }
}
