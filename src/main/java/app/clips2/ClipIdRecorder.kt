package app.clips2

import clipcache.ClipCache

/**
 * Records the clips the user viewed in the clip list into the SDK's clip cache (ClipCache.viewedIds),
 * which the clip feeds read for each clip's isViewed.
 */
class ClipIdRecorder(private val cache: ClipCache) {
    /** Before a page loads: the clips viewed so far count as viewed in it. */
    fun recordClipIds(ids: Set<String>) {
        cache.viewedIds += ids
    }

    /** A clip was viewed (and when the list closes): its id, with the others pending, is viewed. */
    fun release(ids: Set<String>) {
        cache.viewedIds += ids
    }
}
