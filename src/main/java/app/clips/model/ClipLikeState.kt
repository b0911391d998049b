package app.clips.model

/**
 * One clip's like state: whether the user likes the clip, its like count, and that count as shown.
 * Callers also name it ClipItemState (app.clipstate, state).
 */
data class ClipLikeState(val id: String, val isLiked: Boolean, val likeCount: Int, val likeText: String)
