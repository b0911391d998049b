package customviews

/** Identifies one play request of the story player: the story and what the request came from. */
data class PlayRequestKey(val id: String, val from: PlayerContinuation)
