package app.clips2

import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import clip2.BraneTraModel
import clip2.ClipKey
import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import lists.ClipList

/** Searches clips, and loads a clip feed's first page for the clip screen. */
class ClipLoader(val repository: BraneTraRepository) {
    suspend fun searchClips(input: SearchInput): OperationResult<BraneTraModel> =
        when (val result = repository.searchClips(input)) {
            is OperationResult.Success -> OperationResult.Success(BraneTraMapper.toBraneTraModel(result.value))
            else -> OperationResult.Failure((result as OperationResult.Failure<*>).error)
        }

    /**
     * [clipKey]'s clips: Loading, then the cached feed's clips (its first page is loaded when none is
     * cached), or the error of that load.
     */
    fun loadClip(clipKey: ClipKey): Flow<UiState<Pair<ClipList, ClipList>>> = flow {
        emit(UiState.Loading)
        val cache = repository.cacheHolder.cache
        val feed = cache.clipFeeds[clipKey] ?: when (val result = repository.loadClips(0, clipKey, null, false)) {
            is OperationResult.Success -> {
                cache.feedVersion.update { it + 1 }
                result.value
            }
            else -> {
                val error = (result as OperationResult.Failure<*>).error
                emit(UiState.Error(error as? StorytellerError ?: StorytellerError.GenericError(error)))
                return@flow
            }
        }
        val clips = BraneTraMapper.toBraneTraModel(feed).clips
        emit(UiState.Success(clips to clips))
    }
}
