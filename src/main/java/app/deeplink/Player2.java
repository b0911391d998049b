/*
 * Carries a player id as a value whose equality, hash code and text form depend only on that id.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Player2 extends MiscHelpers {
    public final long playerId;

    public Player2(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Player2)) {
            return false;
        }
        Player2 other = (Player2) o;
        return this.playerId == other.playerId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.playerId);
    }

    @Override
    public final String toString() {
        // The text form is labelled "Player", not the class name: playerId 7 gives
        // "Player(playerId=7)".
        StringBuilder builder = new StringBuilder("Player(playerId=");
        return builder.append(this.playerId).append(")").toString();
    }
}
