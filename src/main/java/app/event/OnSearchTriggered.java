package app.event;

/**
 * Equal exactly when the noSuggestions flags match.
 */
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
        return this.noSuggestions == ((OnSearchTriggered) obj).noSuggestions;
    }

    @Override
    public final int hashCode() {
        // Returns 1 or 0, so equal events hash alike.
        return this.noSuggestions ? 1 : 0;
    }

    @Override
    public final String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.q(new StringBuilder("OnSearchTriggered(noSuggestions="), this.noSuggestions, ')');
    }
}
