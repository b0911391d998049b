/*
 * GestureEvent recording whether a tap was near the left edge, with value equality on that flag.
 */
package app.gestures;

public final class PageTapped extends GestureEvent {
    public final boolean nearLeftEdge;

    public PageTapped(boolean nearLeftEdge) {
        this.nearLeftEdge = nearLeftEdge;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
                || ((obj instanceof PageTapped) && this.nearLeftEdge == ((PageTapped) obj).nearLeftEdge);
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which is consistent with equals.
        return this.nearLeftEdge ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "PageTapped(nearLeftEdge=" + this.nearLeftEdge + ')';
    }
}
