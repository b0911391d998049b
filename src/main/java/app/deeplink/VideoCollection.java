/*
 * Carries a playlist id as a value whose equality, hash code and text form depend only on that id.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class VideoCollection extends AppUtils {
    public final long playlistId;

    public VideoCollection(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoCollection)) {
            return false;
        }
        VideoCollection other = (VideoCollection) o;
        return this.playlistId == other.playlistId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower halves: playlistId 5 hashes to 5, and 4294967296
        // hashes to 1.
        return Long.hashCode(this.playlistId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoCollection(playlistId=");
        return builder.append(this.playlistId).append(")").toString();
    }
}
