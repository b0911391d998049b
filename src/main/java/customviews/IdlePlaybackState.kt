package customviews

/** Published on the story player's ownerChanges flow when a stalled playback was reset. */
object IdlePlaybackState
