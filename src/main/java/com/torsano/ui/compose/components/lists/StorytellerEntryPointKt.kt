/*
 * Renders a stories or clips list as a row or a grid, chosen by the type of the list state, backed
 * by a view model picked from the data model's type. Each list state gets a reload callback, and
 * lifecycle state, stop and resume events and the search input are forwarded into the view model.
 * Items and selection are read from the view model's flows. NonInitialResumeEffect reloads on
 * later resumes only, and loadTileAt asks the list state for the selected tile while the screen is
 * resumed.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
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
import com.torsano.ui.compose.components.lists.grid.StorytellerGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import app.tiles.TileSource
import app.tiles.VisibleTiles
import app.factories.ClipsViewModelFactory
import app.followable.LoadingStateDelegate
import di.DependencyGraph
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

@Composable
internal fun StorytellerEntryPoint(
    listView: TileSource,
    dataModel: StorytellerDataModel,
    reloadOnVisible: Boolean,
    reloadOnDismiss: Boolean,
    listDelegate: StorytellerListViewDelegate?,
    modifier: Modifier = Modifier,
    topCornersRounded: Boolean = false,
    bottomCornersRounded: Boolean = false,
    selectable: Boolean = false,
    searchInput: SearchInput? = null,
    listHeight: Float = 0f,
    listState: LazyListState = rememberLazyListState()
) {
    // && binds tighter than ||, so this is DARK || (AUTO && system dark); any other style gives a
    // light theme.
    val isDarkTheme = dataModel.uiStyle == StorytellerListViewStyle.DARK || dataModel.uiStyle == StorytellerListViewStyle.AUTO && isSystemInDarkTheme()
    val context = LocalContext.current
    // Falls back from the data model's theme to the global theme, then to a new builder named
    // "default" built for LIGHT_AND_DARK.
    val uiTheme = dataModel.theme ?: Storyteller.getTheme() ?: UiThemeBuilder().also { it.name = "default" }.toUiTheme(ThemeType.LIGHT_AND_DARK)
    val theme = uiTheme.activeTheme(isDarkTheme)
    val isStory = dataModel is StorytellerStoriesDataModel
    // selectable is written as isScrollableGrid. The same string is the list key passed to the
    // tile click and the grid.
    val key = remember(dataModel, selectable, isStory, searchInput) {
        "[id=${dataModel.id}, isScrollableGrid=${selectable}, isStory=${isStory}, searchInput=${searchInput}]"
    }
    // The string form of searchInput is part of the key, so each search input gets its own
    // view model, and a repeated key reuses the stored instance (ClipsComponentFactory /
    // StoriesViewModelFactory).
    val viewModelKey = dataModel.key + "$searchInput"
    // A clips data model is checked first, so a type that is both clips and stories would get the
    // clips view model.
    val entryPointViewModel: StorytellerEntryPointViewModel = if (dataModel is StorytellerClipsDataModel) {
        viewModel<StorytellerClipsEntryPointViewModel>(key = viewModelKey) {
            // A null listDelegate is replaced by a LoadingStateDelegate whose two callbacks do
            // nothing, so the view model always gets a delegate.
            ClipsViewModelFactory(DependencyGraph.getInstance(), searchInput, dataModel, listDelegate ?: LoadingStateDelegate({}, {})).createViewModel()
        }
    } else if (isStory) {
        viewModel<StorytellerStoriesEntryPointViewModel>(key = viewModelKey) {
            StorytellerStoriesEntryPointViewModel(delegate = listDelegate ?: LoadingStateDelegate({}, {}), dataModel = dataModel as StorytellerStoriesDataModel, searchInput = searchInput)
        }
    } else {
        // Any other data model type throws during composition.
        throw NoWhenBranchMatchedException()
    }
    // Re-runs when the view model or delegate instance changes. A null delegate leaves the view
    // model with the no-op delegate it was built with.
    LaunchedEffect(entryPointViewModel, listDelegate) {
        if (listDelegate != null) when (entryPointViewModel) {
            is StorytellerStoriesEntryPointViewModel -> entryPointViewModel.setupDelegates(listDelegate)
            is StorytellerClipsEntryPointViewModel -> entryPointViewModel.listDelegate = listDelegate
        }
    }
    // A search input (re)binds the delegate and reloads
    LaunchedEffect(searchInput) {
        // Both values must be non-null, so a search input alone binds nothing.
        if (searchInput != null && listDelegate != null) entryPointViewModel.bindDelegate(searchInput, listDelegate)
    }
    // Recomposes on every lifecycle state change. The value feeds the view model and gates tile
    // fetching in loadTileAt.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(lifecycleState) {
        // The view model gets the state through its own flow rather than by reading composition
        // state.
        entryPointViewModel.lifecycleState.update { lifecycleState }
    }
    // The list state's reload runs the view model's reload
    // while the data model is valid.
    LaunchedEffect(listView, theme) {
        // Keyed on listView and theme, so a new state object gets its callback again. TileSource
        // types other than the two list states get no reload callback.
        when (listView) {
            is StorytellerRowState -> listView.onReloaded = { if (dataModel.isValid()) entryPointViewModel.reloadData(false) }
            is StorytellerGridState -> listView.reloadCallback = { if (dataModel.isValid()) entryPointViewModel.reloadData(false) }
        }
    }
    // Starts as true and is kept across recompositions, but plain remember does not keep it across
    // recreation.
    val loading = remember { mutableStateOf(true) }
    // collect suspends for as long as the effect lives, and the effect restarts with a new
    // collector when listView changes.
    LaunchedEffect(listView) { entryPointViewModel.loadingFlow.collect(VisibilityCollector(listView, entryPointViewModel, loading)) }
    // The job is set to null after cancelling so that the resume handler starts a fresh auto
    // reload instead of seeing a stale job.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        entryPointViewModel.autoReloadJob?.cancel()
        entryPointViewModel.autoReloadJob = null
        entryPointViewModel.clearSelection()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Restarts auto reloading with the delay and enabled flag stored on the view model,
        // pairing with the cancel on stop.
        entryPointViewModel.setAutoReloading(entryPointViewModel.autoReloadDelay, entryPointViewModel.autoReloadEnabled)
    }
    // Data is reloaded on every resume after the first, except while a reload runs or the list is
    // not to reload when it becomes visible again.
    NonInitialResumeEffect({ entryPointViewModel.isReloading || !reloadOnVisible }) { entryPointViewModel.reloadData(false) }
    // Coming back from the player reloads the list.
    if (reloadOnDismiss) LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { entryPointViewModel.reloadOnDismissPlayer() }
    // Selection is collected at all times, while items are collected only while the lifecycle is
    // at least STARTED.
    val selection = entryPointViewModel.selectionFlow.collectAsState()
    val items = entryPointViewModel.itemsFlow.collectAsStateWithLifecycle()
    LaunchedEffect(selection.value) {
        // A null selection does nothing. Otherwise the tile is fetched.
        val tile = selection.value as? ScrollTileModel ?: return@LaunchedEffect
        // With an empty receiver the contains check never excludes a tile, so only the id, index
        // and lifecycle checks decide.
        emptyList<String>().loadTileAt(lifecycleState, listView, tile)
    }
    // The row is used for a row state, the grid for a grid state; any other listView renders nothing.
    if (listView is StorytellerRowState) {
        // The same click handler is used for the row and the grid. Its last argument tells
        // openClip whether the list comes from a search.
        StorytellerRow(
            modifier = modifier,
            state = listView,
            items = items.value.toImmutableList(),
            isRound = dataModel.isRound,
            displayLimit = dataModel.displayLimit,
            offset = dataModel.offset,
            theme = theme,
            visibleTiles = dataModel.visibleTiles.let { VisibleTiles(it) },
            isEnabled = true,
            settingsTheme = entryPointViewModel.getSettingsTheme(),
            onTileClick = { tile -> entryPointViewModel.openClip(context, tile.tileId, uiTheme, dataModel.uiStyle, key, searchInput != null) },
        )
    } else if (listView is StorytellerGridState) {
        // The refresh indicator reads refreshingState, while a pull to refresh only sets
        // isRefreshing to true on the view model.
        StorytellerGrid(
            state = listView,
            isRefreshing = entryPointViewModel.refreshingState.value,
            isEnabled = true,
            theme = theme,
            title = (selection.value as? ScrollTileModel)?.id,
            // Animate the tile once for the list that opened the player
            shouldAnimate = { entryPointViewModel.supportsListMarker(key) },
            playCountdown = false,
            showUnreadIndicator = true,
            onClearSelection = { entryPointViewModel.clearSelection() },
            tiles = items.value.toImmutableList(),
            onTileClicked = { tile -> entryPointViewModel.openClip(context, tile.tileId, uiTheme, dataModel.uiStyle, key, searchInput != null) },
            modifier = modifier,
            isScrollable = selectable,
            key = key,
            scrollOnFocusWhenRequired = false,
            itemHeightPx = {},
            limit = dataModel.displayLimit,
            offset = dataModel.offset,
            onTriggerPtr = { entryPointViewModel.isRefreshing = true },
            settingsTheme = entryPointViewModel.getSettingsTheme(),
        )
    }
}

// Runs onResume on every resume except the first one, unless skipCondition holds.
@Composable
internal fun NonInitialResumeEffect(
    skipCondition: () -> Boolean,
    onResume: () -> Unit,
) {
    // rememberSaveable keeps the flag across recreation, so the first resume after a configuration
    // change already counts as a later resume.
    val reloadWasCalled = rememberSaveable { mutableStateOf(false) }
    // The handler is remembered against its inputs, so new lambdas from the caller replace the
    // cached handler.
    LifecycleEventEffect(
        Lifecycle.Event.ON_RESUME,
        onEvent = remember(reloadWasCalled, skipCondition, onResume) {
            {
                // For example, the first ON_RESUME only sets the flag. The second runs onResume
                // unless skipCondition returns true at that moment.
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
 * Requests the selected tile from the list state. The receiver holds ids that are not fetched
 * again.
 */
internal suspend fun List<String>.loadTileAt(
    lifecycleState: Lifecycle.State,
    listView: TileSource,
    tile: ScrollTileModel
) {
    // Nothing is fetched unless the lifecycle is RESUMED, so a selection made while stopped is
    // ignored until it changes again.
    if (lifecycleState == Lifecycle.State.RESUMED) {
        if (tile.id.isNotEmpty() && contains(tile.id).not()) {
            // A negative index is skipped; an index of 4 calls fetchTilesAt(4).
            tile.index.takeIf { it > -1 }?.let { listView.fetchTilesAt(it) }
        }
    }
}
