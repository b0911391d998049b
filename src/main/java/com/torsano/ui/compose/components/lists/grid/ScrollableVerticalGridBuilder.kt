/*
 * Fills a lazy grid with one ScrollableGridItem per tile. Each item gets the whole list plus its
 * index and reads its own TileModel from it. When the theme marks lists reorderable, items are
 * keyed by tile id through scrollableTileKey, so the grid can keep per-item state and animate
 * placement as tiles move. Otherwise Compose falls back to its default position-based keys.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableState
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import app.tile.TileModel

internal fun LazyGridScope.scrollableGridContent(
    tiles: List<TileModel>,
    layoutTitle: String,
    theme: UiTheme.Theme,
    isSelectionEnabled: Boolean,
    onLoading: Boolean,
    onEdit: Boolean,
    reOrderableList: Map<String, Boolean>,
    appearanceSettings: SettingsTheme,
    onRefresh: () -> Unit,
    onLongPress: () -> Boolean,
    editMode: MutableState<Boolean>,
    onTileClick: (String) -> Unit,
) {
    // editMode is the shared MutableState that every item uses both as its animation-in-progress
    // flag and to drop clicks.
    itemsIndexed(
        items = tiles,
        key = if (theme.lists.isReorderable) scrollableTileKey else null
    ) { index, _ ->
        ScrollableGridItem(
            tiles = tiles,
            index = index,
            layoutTitle = layoutTitle,
            theme = theme,
            isSelectionEnabled = isSelectionEnabled,
            onLoading = onLoading,
            onEdit = onEdit,
            reOrderableList = reOrderableList,
            appearanceSettings = appearanceSettings,
            onRefresh = onRefresh,
            onLongPress = onLongPress,
            editMode = editMode,
            onTileClick = onTileClick
        )
    }
}
