package app.interactions;

/**
 * Marker for listeners of clip interactions.
 */
public interface InteractionListener {
}
