/*
 * PlaybackState carrying one flag and using value equality. Two PauseState objects are equal when
 * showPlayButton matches, and the hash of 1 for true and 0 for false stays consistent with equals.
 */
package ui.state;

public final class PauseState extends PlaybackState {

    public final boolean showPlayButton;

    public PauseState(boolean showPlayButton) {
        this.showPlayButton = showPlayButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PauseState)) return false;

        PauseState pause = (PauseState) other;
        return showPlayButton == pause.showPlayButton;
    }

    @Override
    public int hashCode() {
        return showPlayButton ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Pause(showPlayButton=" + showPlayButton + ')';
    }
}
