package app.gestures;

/**
 * Base of the gesture events the story pager reacts to: taps, drags and swipes.
 */
public abstract class GestureEvent {
}
