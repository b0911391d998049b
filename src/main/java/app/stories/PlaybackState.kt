package app.stories

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory service for the clips the user shared in this session.
 */
class PlaybackState {
    val clipIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Records clips as shared (from the clip list and from the user's activity on the server). */
    fun recordClipIds(ids: Set<String>) {
        clipIds += ids
    }
}
