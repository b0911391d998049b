/*
 * Wraps one season id in an immutable public long field.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Season extends MiscHelpers {
    public final long seasonId;

    public Season(long seasonId) {
        this.seasonId = seasonId;
    }
}
