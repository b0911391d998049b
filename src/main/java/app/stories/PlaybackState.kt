package app.stories

/**
 * In-memory service for the clips the user shared in this session.
 */
class PlaybackState
