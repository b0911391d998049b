package app.clips2

import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import clip2.BraneTraModel
import clip2.ClipKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

/** The clip feeds as the clip cache holds them, and the follows of their categories. */
class ClipStateProvider(val repository: BraneTraRepository) {
    /** The metadata of the clip last reported; the clip screen clears it once read. */
    val clipMetadata = MutableStateFlow<Map<String, Any>?>(null)

    fun clearClipMetaData() {
        clipMetadata.value = null
    }

    /**
     * [clipKey]'s cached feed, now and after each feed stored; nothing while none is cached (a feed the list
     * was handed is not replaced by an empty cache).
     */
    fun observeClipState(clipKey: ClipKey): Flow<BraneTraModel?> {
        val cache = repository.cacheHolder.cache
        return cache.feedVersion.mapNotNull { cache.clipFeeds[clipKey]?.let(BraneTraMapper::toBraneTraModel) }
    }

    suspend fun followCategory(categoryId: String) = repository.followCategory(categoryId, null)
}
