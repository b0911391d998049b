/*
 * UiEvent carrying whether focus was gained, with equality and hash taken from that single flag.
 */
package app.event;

public final class OnFocusChanged extends UiEvent {
    public final boolean focused;

    public OnFocusChanged(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFocusChanged)) {
            return false;
        }
        return this.focused == ((OnFocusChanged) obj).focused;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, consistent with equals.
        return this.focused ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Gives "OnFocusChanged(focused=true)" or "OnFocusChanged(focused=false)".
        return new StringBuilder("OnFocusChanged(focused=").append(this.focused).append(')').toString();
    }
}
