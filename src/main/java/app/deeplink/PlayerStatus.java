/*
 * Carries a player id and a football flag as a value; equals, hashCode and toString all use both
 * fields, so the same id with a different flag is a different value.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class PlayerStatus extends AppUtils {
    public final long playerId;
    public final boolean isFootballPlayer;

    public PlayerStatus(long playerId, boolean isFootballPlayer) {
        this.playerId = playerId;
        this.isFootballPlayer = isFootballPlayer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerStatus)) {
            return false;
        }
        PlayerStatus playerStatus = (PlayerStatus) other;
        // The id is compared first and the flag only when the ids match.
        if (this.playerId != playerStatus.playerId) {
            return false;
        }
        return this.isFootballPlayer == playerStatus.isFootballPlayer;
    }

    @Override
    public final int hashCode() {
        // The id hash is scaled by 31 before the flag hash is added: playerId 2 with true gives 2
        // * 31 + 1231 = 1293, and with false 62 + 1237 = 1299.
        int result = Long.hashCode(this.playerId) * 31;
        return Boolean.hashCode(this.isFootballPlayer) + result;
    }

    @Override
    public final String toString() {
        return "Player(playerId=" + this.playerId + ", isFootballPlayer=" + this.isFootballPlayer + ")";
    }
}
