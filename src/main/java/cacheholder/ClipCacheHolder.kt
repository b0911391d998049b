package cacheholder

import clipcache.ClipCache

/** Hands the SDK's clip cache to the clip repositories. */
class ClipCacheHolder(val cache: ClipCache)
