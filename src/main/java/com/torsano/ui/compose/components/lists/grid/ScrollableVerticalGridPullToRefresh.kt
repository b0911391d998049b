/*
 * Lays out tiles in a LazyVerticalGrid with a fixed column count and delegates item content to
 * scrollableGridContent. Row and column spacing and the top and bottom content padding all come
 * from theme.lists.grid, and scrolling follows userScrollEnabled. The disableDragAndDrop state is
 * handed down as editMode. The tile animation sets that same flag while it runs, and the click
 * handler checks it.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import app.tile.TileModel

/**
 * columns must be positive, since GridCells.Fixed rejects zero or negative counts. The caller owns
 * state and can read or drive the scroll position through it.
 */
@Composable
internal fun ScrollableVerticalGridPullToRefresh(
    columns: Int,
    theme: UiTheme.Theme,
    modifier: Modifier,
    state: LazyGridState,
    userScrollEnabled: Boolean,
    isSelectionEnabled: Boolean,
    tiles: List<TileModel>,
    reOrderableList: Map<String, Boolean>,
    layoutTitle: String,
    onLoading: Boolean,
    onEdit: Boolean,
    appearanceSettings: SettingsTheme,
    onRefresh: () -> Unit,
    onLongPress: () -> Boolean,
    disableDragAndDrop: MutableState<Boolean>,
    onTileClick: (String) -> Unit
) = LazyVerticalGrid(
    state = state,
    content = {
        scrollableGridContent(
            tiles = tiles,
            layoutTitle = layoutTitle,
            theme = theme,
            isSelectionEnabled = isSelectionEnabled,
            onLoading = onLoading,
            onEdit = onEdit,
            reOrderableList = reOrderableList,
            appearanceSettings = appearanceSettings,
            onRefresh = onRefresh,
            onLongPress = onLongPress,
            editMode = disableDragAndDrop,
            onTileClick = onTileClick,
        )
    },
    columns = GridCells.Fixed(columns),
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing),
    verticalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing),
    contentPadding = PaddingValues(
        top = theme.lists.grid.top,
        bottom = theme.lists.grid.bottom
    ),
    userScrollEnabled = userScrollEnabled
)
