package app.clips.model

/**
 * One clip's share state: its share count and that count as shown.
 */
data class ClipShareState(val id: String, val shareCount: Int, val shareText: String)
