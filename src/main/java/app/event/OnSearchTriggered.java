/*
 * UiEvent for a triggered search, carrying one noSuggestions flag that alone decides equality,
 * hash and string form.
 */
package app.event;

public final class OnSearchTriggered extends UiEvent {
    public final boolean noSuggestions;

    public OnSearchTriggered(boolean noSuggestions) {
        this.noSuggestions = noSuggestions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSearchTriggered)) {
            return false;
        }
        // Two events are equal exactly when their noSuggestions flags match, whichever instances
        // they are.
        return this.noSuggestions == ((OnSearchTriggered) obj).noSuggestions;
    }

    @Override
    public final int hashCode() {
        return this.noSuggestions ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For example, a true flag gives "OnSearchTriggered(noSuggestions=true)".
        return new StringBuilder("OnSearchTriggered(noSuggestions=").append(this.noSuggestions).append(')').toString();
    }
}
