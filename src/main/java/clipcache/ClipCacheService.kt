package clipcache

import cacheholder.ClipCacheHolder

/** The clip cache service: its data source holds the SDK's clip cache. */
class ClipCacheService(val cacheDataSource: ClipCacheHolder)
