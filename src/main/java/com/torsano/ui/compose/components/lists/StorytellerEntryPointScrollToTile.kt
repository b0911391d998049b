package com.torsano.ui.compose.components.lists

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.tiles.TileSource
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.search.SearchInput
import unit.DragThresholdProvider
import androidx.compose.ui.unit.Dp

private suspend fun scrollToTile(
    totalTile: State<ScrollTileModel?>,
    search: SearchInput?,
    tileSource: TileSource,
    isFullscreenEnabled: Boolean,
    theme: UiTheme,
    density: DragThresholdProvider,
    listState: LazyListState,
    listHeight: Float,
    idsToExpand: State<List<String>>,
    lifecycleState: State<Lifecycle.State>,
    spacing: MutableState<Dp>
) {
    // exit early
    val tile = totalTile.value
    if (tile == null) return

    // without search load the tile, with search scroll the grid to it
    when(search) {
        null -> {
            loadTileAt(
                idsToExpand = idsToExpand.value,
                lifecycleState = lifecycleState.value,
                tileSource = tileSource,
                tile = tile
            )
        }

        // calculate total offset, and scroll to calculate offset
        else -> {
            // Grid metrics come from the dark theme in fullscreen and from the light theme
            // otherwise.
            val listTheme = (if (isFullscreenEnabled) theme.dark else theme.light).lists.grid

            // cache the grid properties locally
            val gridColumns = listTheme.columns
            val gridHeight = density.toPx(listTheme.tileHeight)
            val gridSpacing = density.toPx(spacing.value.value)
            val currentState = lifecycleState.value

            // only scroll if available
            val availableIndex: Int? = tile.index.takeIf {
                // only while the lifecycle is resumed
                currentState == Lifecycle.State.RESUMED &&

                // and only for a valid index
                it > -1
            }

            // calculate item count
            if (availableIndex != null) {
                // determine the number of rows up to the index
                val rowIndex = availableIndex / gridColumns

                // Integer division gives whole rows. Example: 3 columns and index 7 give row 2;
                // with 100px tiles and 10px spacing the target is 2 × 110 + listHeight = 220 +
                // listHeight.
                val totalGaps = rowIndex.toFloat()

                // determine the height of the rows before the tile
                val totalItemsHeight = (totalGaps * (gridHeight + gridSpacing)) + listHeight

                // current offset of the list
                val currentOffset = (listState.firstVisibleItemIndex * (
                        gridHeight + gridSpacing
                )) + listState.firstVisibleItemScrollOffset

                // animate based on offset difference
                val scrollBy = totalItemsHeight - currentOffset
                // currentOffset counts each item before the first visible one as a full row pitch.
                // A negative scrollBy scrolls up, and the call suspends until the spring settles.
                listState.animateScrollBy(
                    value = scrollBy,
                    animationSpec = spring()
                )
            }
        }
    }
}
