/*
 * Value object holding one int index and implementing PreloadListener; two instances are equal
 * exactly when their index values match, and hashCode agrees with that.
 */
package app.clips4;


import video.preload.PreloadListener;

public final class TvClipIndexWithPreFetcher implements PreloadListener {
    public final int index;

    public TvClipIndexWithPreFetcher(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvClipIndexWithPreFetcher)) {
            return false;
        }
        // The instanceof check rejects null and other types, so equals never throws here.
        return this.index == ((TvClipIndexWithPreFetcher) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "TvClipIndexWithPreFetcher(index=" + this.index + ')';
    }
}
