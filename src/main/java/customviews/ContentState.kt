package customviews

/**
 * A state that a content player reports to its listeners, such as a playback error; the player's
 * states and errors implement it.
 */
interface ContentState
