/*
 * Immutable pair of flags, isLoading and isEmpty, with value equality over both flags so equal
 * states compare and hash the same.
 */
package app.followable;

public final class ClipsState {
    public final boolean isLoading;
    public final boolean isEmpty;

    public ClipsState() {
        this(false, false);
    }

    public ClipsState(boolean isLoading, boolean isEmpty) {
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipsState)) {
            return false;
        }
        ClipsState otherState = (ClipsState)other;
        return this.isLoading == otherState.isLoading && this.isEmpty == otherState.isEmpty;
    }

    public final int hashCode() {
        // Yields 0 to 32: loading alone gives 31, empty alone 1, both 32, so the four states hash
        // apart.
        return (this.isLoading ? 1 : 0) * 31 + (this.isEmpty ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClipsState(");
        sb.append("isLoading=");
        sb.append(this.isLoading);
        sb.append(", ");
        sb.append("isEmpty=");
        sb.append(this.isEmpty);
        sb.append(')');
        return sb.toString();
    }
}
