package app.clips2

import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import clip2.BraneTraModel
import clip2.ClipKey
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import lists.ClipList

/** Searches clips, and follows a clip feed for the clip screen. */
class ClipLoader(val repository: BraneTraRepository) {
    suspend fun searchClips(input: SearchInput): OperationResult<BraneTraModel> =
        when (val result = repository.searchClips(input)) {
            is OperationResult.Success -> OperationResult.Success(BraneTraMapper.toBraneTraModel(result.value))
            else -> OperationResult.Failure((result as OperationResult.Failure<*>).error)
        }

    /**
     * [clipKey]'s clips: Loading, then the clips of its feed once the clip cache holds it. The clip list loads
     * the feed's pages (RemoteClipLoader); a load here as well would race it over the cached first page.
     */
    fun loadClip(clipKey: ClipKey): Flow<UiState<Pair<ClipList, ClipList>>> = flow {
        emit(UiState.Loading)
        val cache = repository.cacheHolder.cache
        val feed = cache.feedVersion.mapNotNull { cache.clipFeeds[clipKey] }.first()
        val clips = BraneTraMapper.toBraneTraModel(feed).clips
        emit(UiState.Success(clips to clips))
    }
}
