package cacheholder

import clipcache.ClipCache

/** Hands the SDK's clip cache to the clip repositories. */
class ClipCacheHolder(val cache: ClipCache) {
    /** The clip repositories read the cache under this name too. */
    val store: ClipCache get() = cache
}
