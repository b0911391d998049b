/*
 * Immutable loading and empty flags, compared and hashed by value, with a no-argument constructor
 * giving the all-false state.
 */
package app.followable;

public final class StoriesState {
    public final boolean isLoading;
    public final boolean isEmpty;

    public StoriesState() {
        this(false, false);
    }

    public StoriesState(boolean isLoading, boolean isEmpty) {
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoriesState)) {
            return false;
        }
        StoriesState otherState = (StoriesState)other;
        return this.isLoading == otherState.isLoading && this.isEmpty == otherState.isEmpty;
    }

    /**
     * Same scheme as ClipsState: isLoading true and isEmpty false gives 1 * 31 + 0 = 31, both true
     * gives 32, so the four states never collide.
     */
    public final int hashCode() {
        return (this.isLoading ? 1 : 0) * 31 + (this.isEmpty ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StoriesState(");
        sb.append("isLoading=");
        sb.append(this.isLoading);
        sb.append(", ");
        sb.append("isEmpty=");
        sb.append(this.isEmpty);
        sb.append(')');
        return sb.toString();
    }
}
