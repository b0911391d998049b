package app.clips2

import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import clip2.BraneTraModel
import clip2.ClipKey
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update

/** Loads the clip feeds' pages from the clips server into the clip cache. */
class RemoteClipLoader(val repository: BraneTraRepository) {
    /**
     * Loads [page] of [clipKey]'s feed (page 0 starts it again, [clipId] first when given) and returns the
     * whole feed loaded so far, as the cache holds it; its observers (ClipStateProvider) see it too.
     */
    suspend fun fetchRemoteClip(
        clipKey: ClipKey,
        clipId: String? = null,
        page: Int = 0,
        forceRefresh: Boolean = false
    ): OperationResult<BraneTraModel> =
        when (val result = repository.loadClips(page, clipKey, clipId, forceRefresh)) {
            is OperationResult.Success -> {
                val cache = repository.cacheHolder.cache
                cache.feedVersion.update { it + 1 }
                OperationResult.Success(BraneTraMapper.toBraneTraModel(cache.clipFeeds[clipKey] ?: result.value))
            }
            else -> OperationResult.Failure((result as OperationResult.Failure<*>).error)
        }
}
