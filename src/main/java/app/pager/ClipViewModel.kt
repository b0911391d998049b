/*
 * Exposes one clip's loading flag and page index as StateFlows. Both are read from the shared
 * cache's clipStates stream, filtered to this clip's id. It also exposes a reload flag that is
 * decided once during construction.
 */
package app.pager

import androidx.lifecycle.viewModelScope
import app.clips.ClipsCache
import app.clips.repo.ClipRepositoryImpl
import app.core.StorytellerGraph
import app.di2.BaseViewModel
import app.interactions.StoriesViewModel
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ClipViewModel(
    private val scope: ClipsScope,
    private val clip: Clip,
    private val tracker: StoriesViewModel
) : BaseViewModel() {

    companion object {
    }
    private val clipMetaLazy = lazy { app.pager2.ClipMetaProvider() }
    private val clipStateLazy = lazy { app.cta.ClipItemStateFactory(this) }
    private val clipTrackerLazy = lazy { app.accessibility2.ClipAnnouncer(this) }
    private val clipPlayerLazy = lazy { ClipPlayerResolver(this) }

    val clipFlow: StateFlow<Boolean>

    val clipDataFlow: StateFlow<Int>

    val reloadState: StateFlow<Boolean>

    init {
        val clipRepoLazy = lazy { ClipRepoResolver(this) }
        val clipId = clip.id
        // The casts assume the resolver's repository is a ClipRepositoryImpl whose cache is a
        // ClipsCache. Any other type throws ClassCastException while the view model is being
        // constructed.
        val clipsCache = (clipRepoLazy.value.repository as ClipRepositoryImpl).cache as ClipsCache
        // Sharing starts eagerly in viewModelScope, and the flow holds false until this clip's
        // first state arrives. States for other clip ids never change it.
        clipFlow = clipsCache.clipStates
            .filter { it.clipId == clipId }
            .map { it.isLoading }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        val indexCache = (clipRepoLazy.value.repository as ClipRepositoryImpl).cache as ClipsCache
        // Uses the same stream and filter as clipFlow but keeps pageIndex, which reads 0 before
        // the first matching state.
        clipDataFlow = indexCache.clipStates
            .filter { it.clipId == clipId }
            .map { it.pageIndex }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
        val reloadRequested = MutableStateFlow(false)
        reloadState = reloadRequested.asStateFlow()
        StorytellerGraph.getInstance().logger.get().info("${this::class.java.simpleName}: reload, clipId = $clipId", "Storyteller")
        // Reload is requested only for a non-ad clip with a non-empty uri. For example, an ad clip
        // leaves reloadState at false.
        reloadRequested.value = !clip.isAd && clip.uri.isNotEmpty()
    }
}
