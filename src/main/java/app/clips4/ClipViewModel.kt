/*
 * Keeps one clip collection screen's state. On creation it collects the repository's feed for the
 * collection, drops uninitialized feeds, maps the rest to UI models and publishes each one as a
 * loaded ClipTvState. The screen's callbacks pass a clip on to the navigator, the thumbnail
 * prefetcher or the viewed-clips marker. All collaborators come from ClipComponents built for this
 * collection's ClipsScope. When the view model is cleared, it releases any pending clip, cancels
 * preloads for the recorded clip ids, empties that record and cancels the analytics controller's
 * scope.
 */
package app.clips4

import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di2.LoadingManager
import app.di5.ClipComponents
import app.di5.Dependencies
import app.timing.ClipTvAnalyticsServiceImpl
import app.prefetch.ThumbnailPrefetcher
import ui.theme.ThemeHolder
import app.tracking.ViewedClipsMarker
import app.viewedclips.ViewedClipsReader
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import customviews.StoryPlayer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ClipViewModel(
    val collectionId: String,
    val collectionTitle: String?,
    private val loadingManager: LoadingManager,
    val player: StoryPlayer,
    val themeHolder: ThemeHolder
) : BaseViewModel() {

    /**
     * Only read in onCleared, where a non-null id has its session released.
     */
    var pendingClipId: String? = null

    val clipsScope: ClipsScope = ClipsScope(collectionId)

    /**
     * Although lazy, this is created during construction, because the initializers of
     * viewedClipsMarker and thumbnailPrefetcher below call it.
     */
    private val dependencies: ClipComponents by lazy {
        ClipComponents.forScope(clipsScope)
    }

    private val viewedClipsMarker = ViewedClipsMarker(dependencies.viewedClipsStore())

    private val thumbnailPrefetcher = ThumbnailPrefetcher(
        dependencies.clipPreloader(),
        dependencies.viewedClipsStore(),
        ViewedClipsReader(dependencies.viewedClipsStore())
    )

    private val clipSessionTracker by lazy { dependencies.clipSessionTracker() }
    private val clipRepository by lazy { dependencies.clipRepository() }
    private val clipNavigator by lazy { dependencies.clipNavigator() }
    private val clipPreferences by lazy { dependencies.clipPreferences() }

    /**
     * Starts as loading with no feed until the first initialized feed arrives.
     */
    private val _uiState = MutableStateFlow(ClipTvState())
    val uiState: StateFlow<ClipTvState> = _uiState.asStateFlow()

    /**
     * With no replay, a message emitted while the screen is not collecting is not kept for later
     * collectors.
     */
    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    val braneTraController: ClipTvAnalyticsServiceImpl by lazy { dependencies.braneTraController() }

    init {
        // Launched in viewModelScope, so the collection stops when the view model is cleared.
        viewModelScope.launch {
            clipRepository.braneTra(collectionId).collect(
                // The screen's state follows each feed, opened at the selected clip (the activity
                // hands its selected_clip_id in as collectionTitle).
                ClipFilterCollector(ClipStateMapper { feed ->
                    braneTraController.braneTra = feed
                    // Example: clips with ids a, b and c and collectionTitle b give position 1; a
                    // null or unmatched title makes indexOfFirst return -1, which is raised to 0.
                    _uiState.value = ClipTvState(feed, feed.clips.indexOfFirst { it.id == collectionTitle }.coerceAtLeast(0))
                })
            )
        }
    }

    fun handlePrimaryAction(clip: Clip) {
        clipNavigator.openClip(clip)
    }

    fun preloadThumbnails(clip: Clip) {
        thumbnailPrefetcher.preload(clip)
    }

    fun addClipToViewedList(clip: Clip) {
        viewedClipsMarker.markAsViewed(clip)
    }

    override fun onCleared() {
        super.onCleared()
        pendingClipId?.let { clipId ->
            clipSessionTracker.release(setOf(clipId))
        }
        // Stop preloading the clips seen here, then forget them
        val clipIds = thumbnailPrefetcher.viewedClipsReader.store.clipIds
        thumbnailPrefetcher.clipPreloader.cancelPreloads(clipIds)
        thumbnailPrefetcher.viewedClipsStore.clipIds.clear()
        // Reading the lazy controller here creates it even if no feed ever arrived.
        braneTraController.scope.cancel()
    }
}
