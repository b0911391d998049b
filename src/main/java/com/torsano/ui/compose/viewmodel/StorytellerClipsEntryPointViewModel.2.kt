package com.torsano.ui.compose.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.base.ClipUtils
import app.clip.ClipLauncher
import app.clips2.ClipLoader
import app.clips2.ClipStateProvider
import app.clips2.RemoteClipLoader
import app.clips2.ThemeProvider
import thumbnails.toImmutableList
import thumbnails.toThumbnailItems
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
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.torsano.ui.tv.ClipTvActivity
import kotlinx.coroutines.launch

/**
 * Loads clips for dataModel.collection. Until a load returns clips, or any response for a search,
 * the list shows placeholder tiles.
 */
internal class StorytellerClipsEntryPointViewModel(
    delegate: StorytellerListViewDelegate,
    private val searchInput: SearchInput?,
    private val dataModel: StorytellerClipsDataModel,
    private val settingsProvider: ThemeProvider,
    private val collectionSource: RemoteClipLoader,
    private val clipRepository: ClipLoader,
    private val clipFilter: ClipStateProvider,
) : StorytellerEntryPointViewModel(searchInput = searchInput) {
    /**
     * bindDelegate replaces this, and tap and load callbacks go to whichever delegate is current.
     */
    private var listDelegate = delegate
    private var settingsTheme: SettingsTheme? = null

    init {
        reloadData(showLoading = true)
    }

    override fun createInitialItems(): List<TileModel> {
        val items = ClipModel.PLACEHOLDERS.toThumbnailItems(enableViewedOrdering = false, showTitle = true)
        return items.toImmutableList()
    }

    /**
     * Until a feed with a theme has been handled, this falls back to the provider's theme.
     */
    override fun getSettingsTheme(): SettingsTheme? = settingsTheme ?: settingsProvider.getTheme()

    override fun openClip(
        context: Context,
        id: String,
        theme: UiTheme,
        style: StorytellerListViewStyle,
        listMarker: String,
        autoPlay: Boolean,
    ) {
        // The tap is reported before the enabled check, so it is sent even when opening is
        // disabled.
        listDelegate.onTileTapped(
            ClipTileType(
                clip = id,
                collection = dataModel.collection,
            ),
        )
        val resolved = theme.resolve(context, style)
        if (!resolved.config.enabled) return
        // Leanback devices get the TV activity with only the collection and clip IDs, and no
        // result receiver.
        if (ClipUtils.isLeanbackDevice(context)) {
            val intent = Intent(context, ClipTvActivity::class.java)
            intent.putExtra("collection_id", dataModel.collection)
            intent.putExtra("selected_clip_id", id)
            context.startActivity(intent)
            return
        }
        val receiver = ScrollTileResultReceiver(this, listDelegate)
        // Search results open with SEARCH_TAP and list tiles with CLIP_LIST_TAPPED.
        ClipLauncher.startClipActivity(
            context = context,
            collection = dataModel.collection,
            id = id,
            openedReason = if (searchInput == null) OpenedReason.CLIP_LIST_TAPPED else OpenedReason.SEARCH_TAP,
            dataContext = dataModel.context,
            searchInput = searchInput,
            receiver = receiver,
            theme = theme.resolve(context, style),
        )
    }

    override fun bindDelegate(
        searchInput: SearchInput,
        delegate: StorytellerListViewDelegate,
    ) {
        listDelegate = delegate
        // A new delegate always triggers a fresh load with the loading indicator shown.
        reloadData(showLoading = true)
    }

    override fun reloadData(showLoading: Boolean) {
        viewModelScope.launch {
            reloadClipsAction(
                viewModel = this@StorytellerClipsEntryPointViewModel,
                showLoading = showLoading,
            )
        }
    }

    internal fun handleLoadResult(response: BraneTraModel?) {
        // With a search input the feed is used even when it is empty. Without one, a null or empty
        // feed shows placeholders and leaves the theme and auto-reload unchanged.
        val content =
            if (searchInput != null || (response != null && response.clips.isNotEmpty())) {
                // This always holds when there is no search input. With one, a null response makes
                // require throw IllegalArgumentException.
                require(response != null)
                settingsTheme = response.theme
                setAutoReloading(
                    duration = response.realTimeUpdateValue,
                    enable = response.hasRealTimeUpdate,
                )
                // Viewed ordering needs both the feed flag and viewed status not being disabled
                // globally.
                val showViewed =
                    response.enableViewedOrdering &&
                        !Storyteller.isClipViewedStatusDisabled()
                // A missing theme or title setting hides titles.
                val showTitles = settingsTheme?.appearance?.tiles?.title?.enabled == true
                response.clips.toThumbnailItems(showViewed, showTitles)
            } else {
                createInitialItems()
            }
        val tiles = content.toImmutableList()
        items.clear()
        if (isListAttached) {
            items.addAll(tiles)
        } else {
            itemsState.value = tiles
        }
        // Placeholder tiles are not reported as loaded data.
        val loadedCount = tiles.count { !it.isPlaceholder }
        // Success is reported with no error on every call, including the placeholder fallback. For
        // example, 4 real tiles give a count of 4.
        listDelegate.onDataLoadComplete(true, null, loadedCount)
        // Ends a pull-to-refresh only if one is in progress.
        if (isRefreshing) {
            refreshingState.value = false
            isRefreshing = false
        }
    }

    /**
     * Every list marker is accepted.
     */
    override fun supportsListMarker(listMarker: String): Boolean = true

    override fun setSelectedItems(items: Set<Any>) {
    }
}
