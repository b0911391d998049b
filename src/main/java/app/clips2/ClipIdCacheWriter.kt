package app.clips2

import java.util.concurrent.ConcurrentHashMap

/** The clips the user liked: written on a like and from the user's activity on the server. */
class ClipIdCacheWriter {
    val clipIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun addClipIds(ids: Set<String>) {
        clipIds += ids
    }
}
