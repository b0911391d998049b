/*
 * Holds a home id and an away id as two immutable public long fields.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Pairing extends MiscHelpers {
    public final long homeId;
    public final long awayId;

    public Pairing(long homeId, long awayId) {
        this.homeId = homeId;
        this.awayId = awayId;
    }
}
