package app.clips.source

import app.clips.model.BraneTra
import app.clips.model.ClipLikeState
import app.clips.model.ClipShareState
import app.settings.SettingsRepositoryImpl
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The clips feed as the clips repository keeps it in memory for the session: what to load (a
 * collection or a search), the feed itself, and each clip's like and share state.
 */
class ClipInMemoryDataSource(val settingsProvider: SettingsRepositoryImpl) {
    val collectionId = MutableStateFlow<String?>(null)
    val cachedSearchInput = MutableStateFlow<SearchInput?>(null)
    val braneTra = MutableStateFlow(BraneTra.EMPTY)
    val pendingItems = MutableStateFlow<List<Clip>>(emptyList())

    /** Set to a new value after every fetch, so observers hear of it even when the feed is equal. */
    val feedUpdateTrigger = MutableStateFlow(Any())
    val likeStates = MutableStateFlow<Map<String, ClipLikeState>>(emptyMap())
    val shareStates = MutableStateFlow<Map<String, ClipShareState>>(emptyMap())
    val likeStatusStore = ClipLikeStatusStore()
    val shareStatusStore = ClipShareStatusStore()
}

/** The user's own likes, kept over what the server last sent until the server has them too. */
class ClipLikeStatusStore {
    val likedOverrides = mutableMapOf<String, Boolean>()
    val likeCountOverrides = mutableMapOf<String, Int>()
}

/** The user's own shares, kept over the server's counts in the same way. */
class ClipShareStatusStore {
    val shareCountOverrides = mutableMapOf<String, Int>()
}
