/*
 * Backs a story list entry point by choosing a search or category scope, getting a story data
 * source for that scope and component key, and keeping the list in step with it. Init starts two
 * flows on viewModelScope: one feeds data-source events into the auto-reload config, and one turns
 * story items into tiles. It then copies the categories and loads if the data model is valid. Taps
 * go through openClip, which does not enter a story while reloadJob is active. reloadData sets
 * that job under a lock on the data source. List markers live in one set shared by all instances;
 * openClip adds to it and supportsListMarker removes from it.
 */
package com.torsano.ui.compose.viewmodel

import android.content.Context
import app.settings.SettingsRepositoryImpl
import androidx.lifecycle.viewModelScope
import com.torsano.data.CategoryScope
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.data.SearchScope
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.resolveTheme
import com.torsano.ui.list.StoryEventCallback
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import app.tile.StoryTileType
import di.DependencyGraph
import app.ads2.ActionKind
import app.ads2.StoryScope
import app.ads2.StoryRepository
import app.ads2.StoryReadState
import app.ads2.StorytellerDataSource
import app.tornerix.asImmutableList
import app.tornerix.toStoryItem
import app.tile.TileModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Provider

internal class StorytellerStoriesEntryPointViewModel(
    private val delegate: StorytellerListViewDelegate,
    private val dataModel: StorytellerStoriesDataModel,
    searchInput: SearchInput?
) : StorytellerEntryPointViewModel(searchInput) {

    /**
     * A search input gives a SearchScope, and otherwise the data model's categories give a
     * CategoryScope. The scope is fixed at construction, so a later bindDelegate changes
     * searchState but not this scope.
     */
    val dataSource: StoryScope =
        searchInput?.let { SearchScope(it, true) } ?: CategoryScope(dataModel.categories)
    /**
     * The lazy caches only the Provider, and each get() builds a new
     * StorytellerStoriesDatasourceManagerLambda.
     */
    private val datasourceManager: Provider<StoryRepository> by lazy { Provider { StorytellerStoriesDatasourceManagerLambda() } }
    /**
     * When set, getSettingsTheme returns it without looking up the settings service.
     */
    var cachedTheme: SettingsTheme? = null

    init {
        // Collection is set up before categories are copied and the first load starts, so that
        // load's events and items are collected.
        setStoriesListening()

        // Null categories leave the data source's existing categories unchanged.
        dataModel.categories?.let { getStoriesManager().categories = it }

        if (dataModel.isValid()) {
            refreshData()
        }
    }

    private fun setStoriesListening() {
        getStoriesManager().storiesDataModel.eventFlow.onEach {
            applyStoryAutoReloadConfig(it)
        }.launchIn(viewModelScope)

        // Each emitted story list is mapped to tiles and handed to applyListeningItems.
        getStoriesManager().storiesDataModel.storyItems.map {
            toListItems(it)
        }.onEach {
            applyListeningItems(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Until data arrives, the list shows placeholder stories built with the same flags as real
     * tiles.
     */
    override fun createInitialItems() =
        StoryReadState.placeholderStories.map { it.toStoryItem(true, true) }.asImmutableList()

    /**
     * The theme comes from the same observeStory lookup that getStoriesManager uses, cast to
     * DependencyGraph and read from the settings service's current settings.
     */
    override fun getSettingsTheme(): SettingsTheme? =
        cachedTheme ?: ((datasourceManager.get().observeStory(dataSource, componentKey) as DependencyGraph)
            .settingsService.get() as SettingsRepositoryImpl).currentSettings().theme

    override fun openClip(
        context: Context,
        id: String,
        theme: UiTheme,
        style: StorytellerListViewStyle,
        listMarker: String,
        longClick: Boolean
    ) {
        // The delegate is told about every tap, even when the theme disables opening the player or
        // a reload is running.
        delegate.onTileTapped(StoryTileType(id, getStoriesManager().categories))
        if (!theme.resolveTheme(context, style).lists.enablePlayerOpen) return
        // The marker is added even when no story is entered below.
        listMarkersProvider.get().markers.add(listMarker)
        val storiesManager = getStoriesManager()
        @Suppress("UNCHECKED_CAST") val extras = dataModel.context as HashMap<String, Any?>?
        val reloadJob = this.reloadJob
        // Stories are not opened while a reload is running
        if (reloadJob == null || !reloadJob.isActive) {
            storiesManager.themeHolder.theme = theme
            storiesManager.themeHolder.listViewStyle = style
            // Only a story present in the current items is entered. An unknown id leaves isRead
            // null, and nothing opens.
            val isRead = storiesManager.storiesDataModel.storyItems.value
                .firstOrNull { it.story.id == id }
                ?.isRead
            if (isRead != null) {
                // An unread story tapped normally passes true as the fifth argument, while a read
                // story or a long click passes false. The reason is SEARCH_TAP only for a search
                // scope whose input is not category details; every other case gives
                // STORY_LIST_TAPPED.
                storiesManager.enterStory(
                    context,
                    dataSource,
                    id,
                    null,
                    !isRead && !longClick,
                    false,
                    PlaybackMode.LIST,
                    true,
                    longClick,
                    ActionKind.stopListener,
                    when (dataSource) {
                        is SearchScope -> if (dataSource.searchInput?.isCategoryDetails == true) OpenedReason.STORY_LIST_TAPPED else OpenedReason.SEARCH_TAP
                        else -> OpenedReason.STORY_LIST_TAPPED
                    },
                    extras
                )
            }
        }
    }

    /**
     * resetScroll is passed both as forceRefresh and, once the reload completes, to
     * reloadStoriesData.
     */
    override fun reloadData(resetScroll: Boolean) {
        val storiesManager = getStoriesManager()
        val onReloaded: suspend (Boolean) -> Unit = { reloadStoriesData(resetScroll) }
        // Only one reload runs at a time; a new one replaces a finished one
        synchronized(storiesManager) {
            val reloadJob = this.reloadJob
            if (reloadJob == null || !reloadJob.isActive) {
                val job = storiesManager.dataSourceScope.value.launch {
                    storiesManager.reloadDataSource(forceRefresh = resetScroll, onComplete = onReloaded)
                }
                // Inside this branch the previous job is null or no longer active, so the cancel
                // only drops the reference.
                this.reloadJob?.cancel(null)
                this.reloadJob = job
            }
        }
    }

    override fun onCleared() {
        // Removes the stories registered under this component key before the view model's scope is
        // cleared.
        datasourceManager.get().deleteStories(componentKey)
        super.onCleared()
    }

    /**
     * Sets the search input on both the view model and the data source, rewires delegate events,
     * then reloads with a scroll reset.
     */
    override fun bindDelegate(searchInput: SearchInput, delegate: StorytellerListViewDelegate) {
        this.currentSearchInput = searchInput
        this.getStoriesManager().searchState = searchInput
        setupDelegates(delegate)
        refreshData()
    }

    /**
     * Reports whether the marker was recorded and removes it, so a second call for the same marker
     * returns false.
     */
    override fun supportsListMarker(listMarker: String): Boolean {
        val markers = listMarkersProvider.get().markers
        return markers
            .contains(listMarker)
            .also { markers.remove(listMarker) }
    }

    override fun setSelectedItems(items: Set<Any>) {
        // N/A for viewmodel
    }

    /**
     * Each call overwrites the returned data source's searchState with currentSearchInput, so a
     * value set directly on it lasts only until the next call.
     */
    fun getStoriesManager(): StorytellerDataSource {
        return (datasourceManager.get().observeStory(dataSource, componentKey) as DependencyGraph)
            .apiService.get()
            .apply {
                this.searchState = this@StorytellerStoriesEntryPointViewModel.currentSearchInput
            }
    }

    /** The first load and a new delegate load with the loading indicator, as the clips view model does. */
    private fun refreshData() = reloadData(true)

    /** The story list as tiles, each built as the placeholders are. */
    private fun toListItems(stories: List<StoryReadState>): List<TileModel> = stories.map { it.toStoryItem(true, true) }

    /** The markers of the lists that opened the player, shared by every story list. */
    private val listMarkersProvider = Provider { ListMarkers }

    /**
     * As an object, this set lives for the whole process and holds markers from every story list.
     */
    private object ListMarkers {
        val markers = mutableSetOf<String>()
    }

    /**
     * Dismissal and refreshing changes from the data source go to the given delegate, with
     * viewModelScope passed for the collection.
     */
    fun setupDelegates(delegate: StorytellerListViewDelegate) {
        getStoriesManager().collectEvents(
            viewModelScope,
            { handleDelegateDismissed(delegate, it) },
            StoryEventCallback(delegate) { handleRefreshingChanged(it) }
        )
    }
}
