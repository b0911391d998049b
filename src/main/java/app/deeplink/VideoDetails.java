/*
 * Carries a video id as a value whose equality, hash code and text form depend only on that id.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class VideoDetails extends AppUtils {
    public final long videoId;

    public VideoDetails(long videoId) {
        this.videoId = videoId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoDetails)) {
            return false;
        }
        VideoDetails other = (VideoDetails) o;
        // The class is final, so only another VideoDetails with the same videoId compares equal.
        return this.videoId == other.videoId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.videoId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoDetails(videoId=");
        return builder.append(this.videoId).append(")").toString();
    }
}
