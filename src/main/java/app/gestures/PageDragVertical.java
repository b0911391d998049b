/*
 * PageEvent carrying a float distance, with value equality on that distance.
 */
package app.gestures;

public final class PageDragVertical extends PageEvent {
    public final float distance;

    public PageDragVertical(float distance) {
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return this == obj
                || ((obj instanceof PageDragVertical)
                && Float.compare(this.distance, ((PageDragVertical) obj).distance) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.distance);
    }

    @Override
    public final String toString() {
        return "PageDragVertical(distance=" + this.distance + ')';
    }
}
