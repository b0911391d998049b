package com.torsano.ui.compose.components.lists

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.Storyteller
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.grid.storytellerGrid
import com.torsano.ui.compose.components.lists.row.StorytellerRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.collectPointerInput
import components.EntryPointAppComponent
import app.factories.ClipsViewModelFactory
import factories.EntryPointStoriesFactory
import stores.ViewModelStoreOwnerWrapper
import app.tiles.TileSource
import app.tiles.VisibleTiles
import utils.rememberWithKey

@Composable
internal fun StorytellerEntryPoint(
    listView: TileSource,
    dataModel: StorytellerDataModel,
    compact: Boolean,
    enabled: Boolean,
    delegate: StorytellerListViewDelegate,
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
    showFooter: Boolean = false,
    selectable: Boolean = false,
    searchInput: SearchInput? = null,
    offset: Float = 0f,
    listState: LazyListState = rememberLazyListState()
) {
    // && binds tighter than ||, so DARK is always dark, AUTO follows the system setting, and any
    // other style is light.
    val isDarkTheme = dataModel.uiStyle == StorytellerListViewStyle.DARK || dataModel.uiStyle == StorytellerListViewStyle.AUTO && isSystemInDarkTheme()
    val context = LocalContext.current
    // Theme precedence is the data model's theme, then the global Storyteller.theme, then a built
    // default.
    val uiTheme = dataModel.theme ?: Storyteller.theme ?: UiThemeBuilder().also { it.name = "default" }.toUiTheme(ThemeType.LIGHT_AND_DARK)
    val theme = uiTheme.toTheme(context, dataModel.uiStyle)
    val isStory = dataModel is StorytellerStoriesDataModel
    // compact is written as isGrid and selectable as isScrollableGrid. The same string is the list
    // key passed to item-shown, tile-click and the grid.
    val key = remember(dataModel, compact, selectable, isStory, searchInput) {
        "[id=${dataModel.id}, isGrid=${compact}, isScrollableGrid=${selectable}, isStory=${isStory}, searchInput=${searchInput}]"
    }
    val density = LocalDensity.current
    // Handle the viewModel creation because it depends on the dataModel type and in the case we show a footer it will be linked to the component lifecycle
    val entryPointViewModel: StorytellerEntryPointViewModel = if (dataModel is StorytellerClipsDataModel) {
        // The string form of searchInput is part of the key, so each search input gets its own
        // view model, and a repeated key reuses the stored instance.
        val key = dataModel.key + "$searchInput"
        val appComponent = rememberWithKey(key) { EntryPointAppComponent(dataModel, delegate, searchInput) }
        val viewModel = if (showFooter) {
            // With a footer, the view model lives in a store owned by this composition. Clearing
            // it on dispose or key change destroys the view model rather than leaving it with the
            // host owner.
            val emptyStore = remember(key) { ViewModelStore() }
            val parentViewModelStoreOwner = remember(key) { ViewModelStoreOwnerWrapper(emptyStore) }

            DisposableEffect(key) {
                onDispose { emptyStore.clear() }
            }
            viewModel<StorytellerClipsEntryPointViewModel>(
                viewModelStoreOwner = parentViewModelStoreOwner,
                key = key,
                factory = ClipsViewModelFactory(appComponent, 1),
            )
        } else {
            viewModel<StorytellerClipsEntryPointViewModel>(key = key, factory = ClipsViewModelFactory(appComponent, 0))
        }
        LaunchedEffect(dataModel.id) { viewModel.initialize(delegate) }
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.contentViewed()
            delegate.didAppear
        }
        viewModel
    } else if (isStory) {
        val key = dataModel.key + "$searchInput"
        val viewModel = if (showFooter) {
            val emptyStore = remember(key) { ViewModelStore() }
            val parentViewModelStoreOwner = remember(key) { ViewModelStoreOwnerWrapper(emptyStore) }

            DisposableEffect(key) {
                onDispose { emptyStore.clear() }
            }

            viewModel<StorytellerStoriesEntryPointViewModel>(
                viewModelStoreOwner = parentViewModelStoreOwner,
                key = key,
                factory = EntryPointStoriesFactory(dataModel, delegate, searchInput),
            )
        } else {
            viewModel<StorytellerStoriesEntryPointViewModel>(key = key) {
                StorytellerStoriesEntryPointViewModel(dataModel, delegate, searchInput)
            }
        }
        LaunchedEffect(dataModel.id) { viewModel.initialize(delegate) }
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.contentViewed()
            delegate.didAppear
        }
        viewModel
    } else {
        // Any data model that is neither clips nor stories throws here.
        throw NoWhenBranchMatchedException()
    }

    // The list view is initialised again whenever the data model ID or the resolved theme changes.
    LaunchedEffect(dataModel.id, theme) { listView.initialize(theme, selectable, dataModel, entryPointViewModel) }
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(lifecycleState) {
        entryPointViewModel.onLifecycleStateChanged(lifecycleState)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { entryPointViewModel.storeBookmarkedItemsIfNeeded() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { entryPointViewModel.restoreBookmarkedItemsIfNeeded() }
    // Data is reloaded on every resume after the first, except while
    // shouldHideStorytellerIntroShown is true.
    NonInitialResumeEffect({ entryPointViewModel.shouldHideStorytellerIntroShown }) { entryPointViewModel.loadDataWithCurrentParams() }
    LaunchedEffect(searchInput, dataModel) {
        entryPointViewModel.onSearchInputChanged(searchInput, delegate)
    }
    val selection = entryPointViewModel.selectionFlow.collectAsState()
    // The value is null until the first emission, and collection pauses while the lifecycle is
    // below STARTED.
    val items = entryPointViewModel.itemsFlow.collectAsStateWithLifecycle(null)
    val isTextToSpeechActive = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    listView.TrackVisibleItems(entryPointViewModel)
    LaunchedEffect(isTextToSpeechActive.value) {
        if (isTextToSpeechActive.value) {
            entryPointViewModel.startVoiceOverClipsLooping()
        } else {
            entryPointViewModel.stopVoiceOverClipsLooping()
        }
    }
    // Keyed on Unit, so tracking starts once and is not restarted if listView or isVisible change.
    LaunchedEffect(Unit) {
        entryPointViewModel.trackVisibility(listView, isVisible)
    }
    // The row is used only when not compact. A listView that is neither row nor grid state renders
    // nothing.
    if (compact.not() && listView is StorytellerRowState) {
        val fullyVisibleIDs = remember(listView) { derivedStateOf { listView.clips_List(items) } }
        LaunchedEffect(selection.value) {
            // A null selection does nothing. Otherwise the list snaps to the tile and fetches it
            // if it is not fully visible.
            val tile = selection.value ?: return@LaunchedEffect
            listView.snapList(context, tile)
            fullyVisibleIDs.value.loadTileAt(lifecycleState, listView, tile)
        }
        if (showHeader) {
            StorytellerRow(
                modifier = modifier.collectPointerInput(),
                state = listView,
                items = items.value,
                isStorytellerStyleDark = isDarkTheme,
                isRound = dataModel.isRound,
                displayLimit = dataModel.displayLimit,
                offset = dataModel.offset,
                theme = theme,
                selectionId = selection.value?.tileId,
                onItemShown = { entryPointViewModel.onItemShown(key) },
                isStory = isStory,
                isSearchMode = searchInput != null,
                onRefresh = { entryPointViewModel.refresh() },
                onVoiceOverChanged = { isActive ->
                    isTextToSpeechActive.value = isActive
                    entryPointViewModel.onVoiceOverChanged(isActive)
                },
                isVisible = isVisible.value,
                visibleTiles = dataModel.visibleTiles.let { VisibleTiles(it) },
                onTileClick = { index, event ->
                    if (enabled) {
                        // Clicks are dropped while enabled is false.
                        entryPointViewModel.onTileClick(index, event, context, uiTheme, dataModel, key, searchInput)
                    }
                },
                settingsTheme = entryPointViewModel.settingsTheme
            )
        }
    } else if (listView is StorytellerGridState) {
        // Written by onGridOffsetChanged and read when snapping to a selection.
        val gridOffset = remember { mutableStateOf(Z.e(0)) }
        val fullyVisibleIDs = remember(listView) { derivedStateOf { listView.clips_Grid(items) } }
        LaunchedEffect(selection.value) {
            val tile = selection.value ?: return@LaunchedEffect
            listView.snapList(tile, searchInput, isDarkTheme, uiTheme, density, listState, offset, gridOffset.value)
            fullyVisibleIDs.value.loadTileAt(lifecycleState, listView, tile)
        }
        if (showHeader) {
            storytellerGrid(
                stateObj = listView,
                isRefreshing = entryPointViewModel.refreshingState.value,
                isStorytellerStyleDark = isDarkTheme,
                theme = theme,
                selectionId = selection.value?.tileId,
                onItemShown = { entryPointViewModel.onItemShown(key) },
                isStory = isStory,
                isSearchMode = searchInput != null,
                onRefresh = { entryPointViewModel.refresh() },
                items = items.value,
                onTileClick = { index, event ->
                    if (enabled) {
                        entryPointViewModel.onTileClick(index, event, context, uiTheme, dataModel, key, searchInput)
                    }
                },
                modifier = modifier.collectPointerInput(),
                isSelectable = selectable,
                listKeyString = key,
                isVisible = isVisible.value,
                onGridOffsetChanged = remember(gridOffset) {
                    { value: Z.e -> gridOffset.value = value }
                },
                displayLimit = dataModel.displayLimit,
                offset = dataModel.offset,
                isPortatorShown = { entryPointViewModel.isPortatorShown },
                settingsTheme = entryPointViewModel.settingsTheme,
            )
        }
    }
}

// Runs onResume on every resume except the first one, unless skipCondition holds.
@Composable
internal fun NonInitialResumeEffect(
    skipCondition: () -> Boolean,
    onResume: () -> Unit,
) {
    // Saved across recreation, so a resume after a configuration change is not treated as the
    // first one and does run onResume.
    val reloadWasCalled = rememberSaveable { mutableStateOf(false) }
    LifecycleEventEffect(
        Lifecycle.Event.ON_RESUME,
        onEvent = remember(reloadWasCalled, skipCondition, onResume) {
            {
                // The first ON_RESUME only sets the flag. Later ones call onResume unless
                // skipCondition returns true, and skipCondition is read at resume time rather than
                // at composition.
                if (reloadWasCalled.value) {
                    if (skipCondition().not()) {
                        onResume()
                    }
                } else {
                    reloadWasCalled.value = true
                }
            }
        })
}

/**
 * The receiver holds the IDs treated as fully visible. A fetch happens only while RESUMED, for a
 * non-empty tile ID that is not already in the list and has an index of 0 or more. An index of -1
 * fetches nothing.
 */
internal suspend fun List<String>.loadTileAt(
    lifecycleState: Lifecycle.State,
    listView: TileSource,
    tile: ScrollTileModel
) {
    if (lifecycleState == Lifecycle.State.RESUMED) {
        if (tile.tileId.isNotEmpty() && contains(tile.tileId).not()) {
            tile.index.takeIf { it > -1 }?.let { listView.fetchTilesAt(it) }
        }
    }
}
