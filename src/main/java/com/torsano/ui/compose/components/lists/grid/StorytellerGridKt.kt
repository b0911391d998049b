/*
 * Shows a list of tile models as a grid with a fixed number of columns, either as a scrolling lazy
 * grid with pull-to-refresh or as a plain Layout that composes every tile at once. StorytellerGrid
 * trims the list by offset and limit and passes it to one of the two grid composables. In both
 * grids each tile owns a scale Animatable. When the title argument equals a tile's tileId and
 * shouldAnimate returns true, a LaunchedEffect runs tileScaleAnimationImpl, which pulses that
 * scale, calls onClearSelection and then waits. One playTile flag per grid is true while a pulse
 * runs, and while it is true taps on every tile are ignored.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.Layout
import com.torsano.ui.common.ScalePulseAnimation
import grid.GridColumnCount
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.animation.LazyGridScrollPositionPatcher
import com.torsano.ui.compose.components.lists.grid.noscroll.rememberColumnCellWidthConstraints as rememberColumnWidths
import com.torsano.ui.compose.components.lists.grid.noscroll.rememberVerticalGridMeasurePolicy as rememberNonScrollableGridMeasurePolicy
import com.torsano.ui.compose.components.lists.grid.ptr.PullToRefreshBox as PullToRefreshLayout
import com.torsano.ui.compose.components.tiles.SquareTile
import di.DependencyGraph
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tile.TileModel

/**
 * Composes all tiles in one Layout, so nothing is recycled and the grid sizes itself to its
 * content. The measure policy places the tiles using column widths derived from the column count
 * and the horizontal spacing.
 */
@Composable
fun NonScrollableVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    theme: UiTheme.Theme,
    tiles: ImmutableList<TileModel>,
    isEnabled: Boolean,
    onClick: (TileModel) -> Unit,
    title: String?,
    shouldAnimate: () -> Boolean,
    onClearSelection: () -> Unit,
    playCountdown: Boolean,
    showUnreadIndicator: Boolean,
    itemHeightPx: (Float) -> Unit,
    settingsTheme: SettingsTheme?,
) {
    val gridTheme = theme.lists.grid
    val spacing = gridTheme.tileSpacing.dp
    // A plain map, not snapshot state, so writing to it never triggers recomposition. One instance
    // is handed to every SquareTile, so all tiles in this grid share it.
    val buttonStateMap = remember { mutableMapOf<String, Boolean>() }
    // True only between the start of a matching tile's pulse and the finally block that follows
    // it. The onClick lambdas read it to drop taps.
    val playTile = remember { mutableStateOf(false) }

    // The same theme spacing is used for both axes, and the horizontal arrangement also feeds the
    // column width calculation.
    val horizontalArrangement = Arrangement.spacedBy(spacing)
    val verticalArrangement = Arrangement.spacedBy(spacing)
    val measurePolicy = rememberNonScrollableGridMeasurePolicy(
        rememberColumnWidths(GridColumnCount(columns), horizontalArrangement),
        horizontalArrangement,
        verticalArrangement,
    )

    // The top and bottom insets are applied as padding outside the measured grid, so they add to
    // the grid's total height.
    Layout(
        content = {
            tiles.forEach { tile ->
                val index = tiles.indexOf(tile)
                // A new Animatable starting at scale 1 is created whenever this tile's index
                // changes.
                val animation = remember(index) { Animatable(1f) }

                // Restarting on a change of title or index cancels any pulse still running from
                // the previous run.
                LaunchedEffect(title, index) {
                    // shouldAnimate is only called once the title matches, and only when the
                    // effect starts.
                    if (title != null && title == tile.tileId && shouldAnimate()) {
                        playTile.value = true
                        try {
                            tileScaleAnimationImpl(index, title, animation, onClearSelection)
                        } finally {
                            // Runs on cancellation as well, so a pulse cut short by a new title
                            // cannot leave every tile unclickable.
                            playTile.value = false
                        }
                    }
                }

                // The scale modifier reads animation.value, so each step of the pulse redraws the
                // tile at its new size.
                SquareTile(
                    Modifier.scale(animation.value),
                    tile.tileId,
                    tile.thumbnails,
                    tile.title,
                    tile.shortTitle,
                    tile.eyebrowText,
                    tile.live,
                    tile.pinned,
                    tile.unread,
                    theme,
                    isEnabled,
                    tile.showTitle,
                    playCountdown,
                    showUnreadIndicator,
                    buttonStateMap,
                    tile.showUnreadIndicator,
                    settingsTheme,
                    tile.placeholder,
                    itemHeightPx = itemHeightPx,
                    onClick = {
                        if (!playTile.value && !animation.isRunning) onClick(tile)
                    },
                )
            }
        },
        modifier = modifier.padding(top = gridTheme.topInset.dp, bottom = gridTheme.bottomInset.dp),
        measurePolicy = measurePolicy,
    )
}

/**
 * Additional functionality:
 *  - To be able to use this grid, you need to pass in a [StorytellerGridState] instance to [state].
 *  - The grid can be scrolled to specific elements using the state passed in, by calling `fetchTilesAt()` on that instance.
 */
@Composable
fun ScrollableVerticalGrid(
    modifier: Modifier = Modifier,
    state: StorytellerGridState,
    columns: Int,
    theme: UiTheme.Theme,
    isEnabled: Boolean,
    onTileClicked: (TileModel) -> Unit,
    tiles: ImmutableList<TileModel>,
    title: String?,
    shouldAnimate: () -> Boolean,
    onClearSelection: () -> Unit,
    playCountdown: Boolean,
    showUnreadIndicator: Boolean,
    scrollOnFocusWhenRequired: Boolean,
    isRefreshing: Boolean,
    onPtrTriggered: () -> Unit,
    settingsTheme: SettingsTheme?,
) {
    // LazyGridScrollPositionPatcher is only created when animation is enabled. Keying it on gridState keeps
    // one instance per scroll state across recompositions, so the binding is not rebuilt on every
    // frame.
    val gridState = state.lazyGridState
    if (theme.lists.animateTilesOnReorder) {
        // Binds the grid animation to the current grid state
        remember(gridState) { LazyGridScrollPositionPatcher(gridState) }
    }
    // Shared by all items in this grid, in the same way as the playTile flag in
    // NonScrollableVerticalGrid.
    val playTile = remember { mutableStateOf(false) }
    val buttonStateMap = remember { mutableMapOf<String, Boolean>() }
    // This scope belongs to the composition, so leaving the screen cancels a fetch that is still
    // running.
    val coroutineScope = rememberCoroutineScope()

    PullToRefreshLayout(
        state.pullToRefresh,
        isRefreshing,
        {
            // The caller is notified before the state reloads. fetchTiles then runs
            // reloadCallback, may wait 300 ms, and scrolls to item 0 when scrollToTop is set.
            onPtrTriggered()
            coroutineScope.launch { state.fetchTiles() }
        },
    ) {
        val gridTheme = theme.lists.grid
        // The insets are given as contentPadding, so they scroll with the tiles instead of being
        // fixed around the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier,
            state = gridState,
            contentPadding = PaddingValues(top = gridTheme.topInset.dp, bottom = gridTheme.bottomInset.dp),
            verticalArrangement = Arrangement.spacedBy(gridTheme.tileSpacing.dp),
            horizontalArrangement = Arrangement.spacedBy(gridTheme.tileSpacing.dp),
        ) {
            // No item key is given, so lazy items are identified by position, which matches the
            // remember(index) key below.
            itemsIndexed(tiles) { index, tile ->
                val animation = remember(index) { Animatable(1f) }

                // This follows the same match-and-pulse rule as the non-scrollable grid, and
                // clicks are blocked until the finally block clears playTile.
                LaunchedEffect(title, index) {
                    if (title != null && title == tile.tileId && shouldAnimate()) {
                        playTile.value = true
                        try {
                            tileScaleAnimationImpl(index, title, animation, onClearSelection)
                        } finally {
                            playTile.value = false
                        }
                    }
                }

                // This grid passes scrollOnFocusWhenRequired and not itemHeightPx, so the
                // itemHeightPx callback only ever reaches tiles in the non-scrollable grid.
                SquareTile(
                    Modifier.scale(animation.value),
                    tile.tileId,
                    tile.thumbnails,
                    tile.title,
                    tile.shortTitle,
                    tile.eyebrowText,
                    tile.live,
                    tile.pinned,
                    tile.unread,
                    theme,
                    isEnabled,
                    tile.showTitle,
                    playCountdown,
                    showUnreadIndicator,
                    buttonStateMap,
                    tile.showUnreadIndicator,
                    settingsTheme,
                    tile.placeholder,
                    scrollOnFocusWhenRequired = scrollOnFocusWhenRequired,
                    onClick = {
                        if (!playTile.value && !animation.isRunning) onTileClicked(tile)
                    },
                )
            }
        }
    }
}

/**
 * Storyteller grid UI component
 *  - To be able to use this grid, you need to pass in a [StorytellerGridState] instance to [state].
 *  - The grid can be scrolled to specific elements using the state passed in, by calling `fetchTilesAt()` on that instance.
 */
@Composable
fun StorytellerGrid(
    state: StorytellerGridState,
    isRefreshing: Boolean,
    isEnabled: Boolean,
    theme: UiTheme.Theme,
    title: String?,
    shouldAnimate: () -> Boolean,
    playCountdown: Boolean,
    showUnreadIndicator: Boolean,
    onClearSelection: () -> Unit,
    tiles: ImmutableList<TileModel>,
    onTileClicked: (TileModel) -> Unit,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    key: Any? = null,
    scrollOnFocusWhenRequired: Boolean,
    itemHeightPx: (Float) -> Unit,
    limit: Int,
    offset: Int = 0,
    onTriggerPtr: () -> Unit,
    settingsTheme: SettingsTheme?,
) {
    // Columns are read from the theme again only when key changes, so a new theme with the same
    // key keeps the old column count.
    val columns = remember(key) { theme.lists.grid.columns }
    // A negative offset is treated as 0.
    val startIndex = if (offset < 0) 0 else offset
    // A limit of 0 or less means no limit.
    val noLimit = limit < 1

    // An offset past the end of the list is ignored
    val visibleTiles: List<TileModel> = if (startIndex >= tiles.size) {
        // Example: 5 tiles, offset 7 and limit 3 give startIndex 7, which is not below 5, so the
        // first 3 tiles are shown.
        if (noLimit) tiles else tiles.take(limit).toImmutableList()
    } else if (noLimit) {
        tiles.drop(startIndex).toImmutableList()
    } else {
        // Example: 10 tiles, offset 2 and limit 3 drop indexes 0 and 1 and keep indexes 2, 3 and
        // 4.
        tiles.drop(startIndex).take(limit).toImmutableList()
    }

    // Without a limit, a non-scrollable grid shows at most 30 tiles
    val shownTiles = (if (!isScrollable && noLimit) visibleTiles.take(30) else visibleTiles).toImmutableList()

    // isScrollable defaults to false, so callers that do not set it get the non-scrollable Layout
    // and its 30-tile cap.
    if (isScrollable) {
        ScrollableVerticalGrid(
            modifier = modifier,
            state = state,
            columns = columns,
            theme = theme,
            isEnabled = isEnabled,
            onTileClicked = onTileClicked,
            tiles = shownTiles,
            title = title,
            shouldAnimate = shouldAnimate,
            onClearSelection = onClearSelection,
            playCountdown = playCountdown,
            showUnreadIndicator = showUnreadIndicator,
            scrollOnFocusWhenRequired = scrollOnFocusWhenRequired,
            isRefreshing = isRefreshing,
            onPtrTriggered = onTriggerPtr,
            settingsTheme = settingsTheme,
        )
    } else {
        NonScrollableVerticalGrid(
            modifier = modifier,
            columns = columns,
            theme = theme,
            tiles = shownTiles,
            isEnabled = isEnabled,
            onClick = onTileClicked,
            title = title,
            shouldAnimate = shouldAnimate,
            onClearSelection = onClearSelection,
            playCountdown = playCountdown,
            showUnreadIndicator = showUnreadIndicator,
            itemHeightPx = itemHeightPx,
            settingsTheme = settingsTheme,
        )
    }
}

/**
 * Logs the start, calls pulse(), then calls onDone, waits 200 ms and logs the end. If the caller's
 * effect is cancelled before pulse() returns, onDone is not called.
 */
suspend fun tileScaleAnimationImpl(
    index: Int,
    title: String?,
    animatable: Animatable<Float, AnimationVector1D>,
    onDone: () -> Unit,
) {
    DependencyGraph.getInstance().loggingService.get().info("animating tile [index=$index] $title", "TileAnimation")
    // onDone runs only after pulse() returns.
    ScalePulseAnimation(animatable) {}.pulse()
    onDone()
    // The caller clears playTile only after this function returns, so taps stay blocked for these
    // 200 ms after onDone.
    delay(200)
    DependencyGraph.getInstance().loggingService.get().info("animating tile [index=$index] $title, done", "TileAnimation")
}
