/*
 * Loads a clip collection, or search results, and turns it into the tile list that a Compose list
 * observes. It also reports each load and tap to a list delegate. reloadData fetches the feed from
 * the remote loader or the search repository. After an API failure it falls back to the in-memory
 * cached feed. It then hands the model to handleLoadResult, which publishes tiles and starts or
 * stops auto-reload through the base class. openClip opens a TV activity or the clip player. A
 * ResultReceiver called back on the main thread turns the player's dismissal into a selectionState
 * value that points at the tile last shown.
 */
package com.torsano.ui.compose.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.lifecycle.viewModelScope
import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import clipcache.ClipCache as InMemoryClipStore
import android.content.pm.PackageManager
import app.clip.ClipHostActivity
import app.clips2.ClipLoader
import app.clips2.ClipStateProvider
import app.clips2.RemoteClipLoader
import app.settings.SettingsRepository2
import kotlinx.collections.immutable.toImmutableList
import app.tornerix.toThumbnailItems
import app.tile.ClipTileType
import app.tile.TileModel
import clip2.BraneTraModel
import clip2.ClipModel
import com.torsano.Storyteller
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.isClipViewedStatusDisabled
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.resolveTheme
import com.torsano.ui.tv.ClipTvActivity
import androidx.core.os.BundleCompat
import clip2.ClipKey
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.torsano.remote.common.ApiException
import com.torsano.remote.common.result.OperationResult
import com.torsano.domain.entities.StorytellerError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The constructor's searchInput sets the mode for the whole lifetime. Null means a collection feed
 * keyed by dataModel.collection. A non-null value means a search, which changes the fetch, turns
 * off the cache fallback and changes the opened reason.
 */
class StorytellerClipsEntryPointViewModel(
    delegate: StorytellerListViewDelegate,
    private val searchInput: SearchInput?,
    private val dataModel: StorytellerClipsDataModel,
    private val settingsProvider: SettingsRepository2,
    private val remoteClipLoader: RemoteClipLoader,
    private val clipRepository: ClipLoader,
    private val clipFilter: ClipStateProvider,
) : StorytellerEntryPointViewModel(searchInput) {
    /**
     * Mutable so that bindDelegate can redirect later load and tap callbacks; receivers already
     * created keep the delegate they were given.
     */
    var listDelegate = delegate
    /**
     * Holds the theme of the last loaded feed and stays null until handleLoadResult runs on a
     * non-empty collection result or on a search result.
     */
    private var settingsTheme: SettingsTheme? = null

    /**
     * forceRefresh reaches only the remote loader; the search path does not use it. Each call
     * launches a new coroutine, so overlapping calls can finish in either order, and the last one
     * to finish decides the tiles.
     */
    override fun reloadData(forceRefresh: Boolean) {
        viewModelScope.launch {
            listDelegate.onDataLoadStarted()

            // The refresh indicator is shown only when a pull-to-refresh has set isRefreshing;
            // every branch below clears it again, either through handleLoadResult or directly.
            if (isRefreshing) refreshingState.value = true

            val braneTraResult = if (searchInput == null) {
                remoteClipLoader.fetchRemoteClip(
                    ClipKey(collection = dataModel.collection),
                    forceRefresh = forceRefresh
                )
            } else {
                clipRepository.searchClips(searchInput)
            }

            // Only a fresh remote or search result sets loadingState to true; the cache fallback
            // path leaves it unchanged.
            when (braneTraResult) {
                is OperationResult.Success<BraneTraModel> -> {
                    handleLoadResult(braneTraResult.value)
                    loadingState.update { true }
                    isReloading = false
                }
                else -> {
                    // Any failure that is not an ApiException reports ContentNotFoundError with a
                    // count of zero, without looking at the cache.
                    when ((braneTraResult as OperationResult.Failure<*>).error) {
                        is ApiException -> {
                            val clipKey = ClipKey(collection = dataModel.collection)
                            val feedRepository = clipFilter.repository
                            val cache = feedRepository.cacheHolder
                            // After an API failure on the collection feed, the cached feed for this
                            // collection is shown instead. Viewed flags are re-read from the repository so the chosen
                            // ordering reflects clips watched since caching. With nothing cached,
                            // or for a search, a failed load is reported.
                            val cachedFeed = (cache.store as InMemoryClipStore).clipFeeds[clipKey]
                                .takeIf { searchInput == null }
                            // Example: cached clips A, B and C, where B was watched after caching,
                            // get B's isViewed set to true, and with viewed ordering on,
                            // viewedLastOrder can move B behind the unwatched clips. The reordered
                            // feed is written back under the same key, so the next fallback starts
                            // from it.
                            val orderedFeed = cachedFeed?.let { oldFeed ->
                                val newClips = oldFeed.clips.map {
                                    it.copy(isViewed = feedRepository.containsViewedClips(it.id))
                                }
                                val ordered = if (oldFeed.enableViewedOrdering) {
                                    newClips.sortedWith(BraneTraRepository.viewedLastOrder)
                                } else {
                                    newClips.sortedWith(BraneTraRepository.defaultOrder)
                                }
                                val updatedFeed = oldFeed.withClips(ordered)
                                cache.store.clipFeeds[clipKey] = updatedFeed
                                BraneTraMapper.toBraneTraModel(updatedFeed)
                            }
                            // A cached feed goes through handleLoadResult exactly like a live one,
                            // so the delegate sees a successful load rather than an error.
                            orderedFeed?.let {
                                handleLoadResult(it)
                                isReloading = false
                            } ?: run {
                                listDelegate.onDataLoadComplete(false, StorytellerError.ContentNotFoundError, 0)
                                if (isRefreshing) {
                                    refreshingState.value = false
                                    isRefreshing = false
                                }
                                isReloading = false
                            }
                        }
                        else -> {
                            listDelegate.onDataLoadComplete(false, StorytellerError.ContentNotFoundError, 0)
                            if (isRefreshing) {
                                refreshingState.value = false
                                isRefreshing = false
                            }
                            isReloading = false
                        }
                    }
                }
            }
        }
    }

    private val playSelections = ScrollTileResultReceiver(this, listDelegate)

    /**
     * Runs after the property initializers above it and forces a network refresh on creation.
     */
    init {
        reloadData(true)
    }

    /**
     * The base class constructor also calls this to seed itemsState, before this class's
     * properties are set, so it must not read them. It only builds placeholder tiles from
     * ClipModel.PLACEHOLDERS.
     */
    override fun createInitialItems(): List<TileModel> {
        val items = ClipModel.PLACEHOLDERS.toThumbnailItems(false, true)
        return items.toImmutableList()
    }

    /**
     * Prefers the theme of the last loaded feed and falls back to the stored settings theme; the
     * base class reads it for its reload behaviour.
     */
    override fun getSettingsTheme(): SettingsTheme? = settingsTheme ?: settingsProvider.loadSettings().theme

    override fun openClip(
        context: Context,
        id: String,
        theme: UiTheme,
        style: StorytellerListViewStyle,
        listMarker: String,
        autoPlay: Boolean,
    ) {
        // The tap is reported before the theme is checked, so the delegate hears about it even
        // when opening the player is turned off.
        listDelegate.onTileTapped(
            ClipTileType(
                clipId = id,
                collectionId = dataModel.collection,
            ),
        )
        val resolved = theme.resolveTheme(context, style)
        if (!resolved.lists.enablePlayerOpen) return
        // Leanback devices open the TV activity with only the collection and clip ids as extras.
        // No result receiver is attached, so a dismissal there does not update selectionState.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            val intent = Intent(context, ClipTvActivity::class.java)
            intent.putExtra("collection_id", dataModel.collection)
            intent.putExtra("selected_clip_id", id)
            context.startActivity(intent)
            return
        }
        // A new receiver is created for each open, so each player session reports back to the
        // delegate that was current at the time of the tap.
        val receiver = ScrollTileResultReceiver(this, listDelegate)
        ClipHostActivity.startClipActivity(
            context = context,
            collectionId = dataModel.collection,
            clipId = id,
            openedReason = if (searchInput == null) OpenedReason.CLIP_LIST_TAPPED else OpenedReason.SEARCH_TAP,
            analyticsContext = dataModel.context?.let { HashMap<String, String?>(it) },
            clipSearchInput = searchInput,
            callback = receiver,
            theme = theme.resolveTheme(context, style),
        )
    }

    override fun bindDelegate(
        searchInput: SearchInput,
        delegate: StorytellerListViewDelegate,
    ) {
        // Only the delegate changes; the mode set by the constructor's searchInput stays, and a
        // forced reload delivers fresh load callbacks to the new delegate.
        listDelegate = delegate
        reloadData(true)
    }

    /**
     * For a search, any non-null response is shown even when it has no clips. For a collection, a
     * null or empty response falls back to placeholder tiles. Example: a collection response with
     * 0 clips yields placeholders and a reported count of 0, and leaves settingsTheme and
     * auto-reload unchanged.
     */
    internal fun handleLoadResult(response: BraneTraModel?) {
        val content =
            if (searchInput != null || (response != null && response.clips.isNotEmpty())) {
                // A search result must be non-null; require throws IllegalArgumentException
                // otherwise.
                require(response != null)
                settingsTheme = response.theme
                // The feed's real-time settings restart or cancel the base class auto-reload loop
                // on every load that reaches this branch.
                setAutoReloading(
                    duration = response.realTimeUpdateValue,
                    enable = response.hasRealTimeUpdate,
                )
                // Viewed marks appear only when the feed orders by viewed status and viewed status
                // is not turned off globally.
                val showViewed =
                    response.enableViewedOrdering &&
                        !Storyteller.isClipViewedStatusDisabled()
                val showTitles = settingsTheme?.appearance?.tiles?.title?.enabled == true
                response.clips.toThumbnailItems(showViewed, showTitles)
            } else {
                createInitialItems()
            }
        val tiles = content.toImmutableList()
        // items is cleared even when the list is detached. While the list is attached, tiles go to
        // items and itemsState keeps its previous value.
        items.clear()
        if (isListAttached) {
            items.addAll(tiles)
        } else {
            itemsState.value = tiles
        }
        // Placeholder tiles are not reported as loaded data.
        val loadedCount = tiles.count { !it.placeholder }
        listDelegate.onDataLoadComplete(true, null, loadedCount)
        // Ends a pull-to-refresh that was under way when reloadData started.
        if (isRefreshing) {
            refreshingState.value = false
            isRefreshing = false
        }
    }

    override fun supportsListMarker(listMarker: String): Boolean = true

    override fun setSelectedItems(items: Set<Any>) {
    }

    /**
     * Results are delivered through a Handler on the main looper, so selectionState is written on
     * the main thread.
     */
    private class ScrollTileResultReceiver(
        viewModel: StorytellerClipsEntryPointViewModel,
        delegate: StorytellerListViewDelegate
    ) : ResultReceiver(Handler(Looper.getMainLooper())) {

        /**
         * Weak references let the view model and delegate be released while the player activity
         * still holds this receiver; after that the result is dropped.
         */
        private val viewModelRef = WeakReference(viewModel)
        private val delegateRef = WeakReference(delegate)

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Result code sent back when the player is dismissed
            if (resultCode != 1001) return
            delegateRef.get()?.onPlayerDismissed()
            // The delegate hears of the dismissal even when no bundle comes back. A bundle without
            // a ScrollTileModel under "scroll_tile_model" throws.
            resultData?.let { bundle ->
                val model = BundleCompat.getParcelable(
                    bundle,
                    "scroll_tile_model",
                    ScrollTileModel::class.java
                )
                    ?: throw IllegalStateException("Missing parcelable type:ScrollTileModel for key: scroll_tile_model")
                val viewModel = viewModelRef.get() ?: return
                val tileId = model.id
                // Example: if the returned tile id sits at position 3 of itemsState, the selection
                // becomes ScrollTileModel(id, 3); if the tile is no longer in the list, the index
                // is -1.
                val completedIndex = viewModel.itemsState.value.indexOfFirst { it.tileId == tileId }
                val updatedModel = ScrollTileModel(tileId, if (completedIndex > -1) completedIndex else -1)
                viewModel.selectionState.value = updatedModel
            }
        }
    }
}
