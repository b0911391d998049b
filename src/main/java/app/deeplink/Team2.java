/*
 * Wraps one team id in an immutable public long field.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Team2 extends MiscHelpers {
    public final long teamId;

    public Team2(long teamId) {
        this.teamId = teamId;
    }
}
