package ui.state;

/**
 * What a clip's player shows: Idle, Loaded, Pause, Empty or Error.
 */
public abstract class PlaybackState {
}
