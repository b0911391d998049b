package app.playback2;

/**
 * Generic action to invoke. */
public interface Action2 {
    /**
     * Takes no input and returns nothing, so any effect is a side effect.
     */
    void execute();
}
