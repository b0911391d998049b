/*
 * Carries a match id as a value whose equality, hash and text form all depend on that id alone, so
 * two instances with the same id are interchangeable as map keys.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class MatchCentre extends AppUtils {
    public final long matchId;

    public MatchCentre(long matchId) {
        this.matchId = matchId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchCentre)) {
            return false;
        }
        MatchCentre other = (MatchCentre) o;
        return this.matchId == other.matchId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so matchId 4294967296 hashes to
        // 1.
        return Long.hashCode(this.matchId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MatchCentre(matchId=");
        return builder.append(this.matchId).append(")").toString();
    }
}
