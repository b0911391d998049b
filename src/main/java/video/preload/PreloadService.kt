package video.preload

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource

/**
 * Caches the start of videos ahead of playback; VideoPreloadService is the one in use. The story
 * player reads its video sources from it: playbackSource through the cache, defaultDataSource
 * straight from the network.
 */
interface PreloadService {
    val playbackSource: CacheDataSource.Factory
    val defaultDataSource: DataSource.Factory
}
