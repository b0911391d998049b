package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tile.TileModel
import app.tiles.VisibleTiles
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.tiles.SquareTile
import com.torsano.ui.compose.components.tiles.StorytellerRoundTile
import kotlinx.collections.immutable.ImmutableList

/**
 * The row layout of the Storyteller lists: the tiles in a horizontal list scrolled by [state]'s
 * LazyListState, spaced and inset by the theme's row settings; round tiles for a round cell type,
 * square tiles otherwise, each as tall as the row. An offset past the end is ignored and a limit below 1 means no limit, as
 * in the grid.
 */
@Composable
fun StorytellerRow(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    items: ImmutableList<TileModel>,
    isRound: Boolean,
    displayLimit: Int,
    offset: Int,
    theme: UiTheme.Theme,
    visibleTiles: VisibleTiles,
    isEnabled: Boolean,
    settingsTheme: SettingsTheme?,
    onTileClick: (TileModel) -> Unit,
) {
    val rowTheme = theme.lists.row
    val startIndex = if (offset < 0 || offset >= items.size) 0 else offset
    val shownTiles = items.drop(startIndex).let { if (displayLimit < 1) it else it.take(displayLimit) }
    val buttonStateMap = remember { mutableMapOf<String, Boolean>() }
    LazyRow(
        modifier = modifier,
        state = state.listState,
        contentPadding = PaddingValues(start = rowTheme.startInset.dp, end = rowTheme.endInset.dp),
        horizontalArrangement = Arrangement.spacedBy(rowTheme.tileSpacing.dp),
    ) {
        items(shownTiles) { tile ->
            if (isRound) {
                StorytellerRoundTile(
                    // The circle takes the tile's width; about three tenths of the height stay for
                    // the two-line title below it.
                    modifier = Modifier.fillMaxHeight().aspectRatio(0.7f),
                    profileImage = tile.profileImage,
                    title = tile.title,
                    isLive = tile.live,
                    showChip = tile.live,
                    showIndicator = tile.unread && tile.showUnreadIndicator,
                    showBadge = false,
                    dimmed = tile.placeholder,
                    highlighted = false,
                    theme = theme,
                    isBold = tile.unread,
                    visibleTiles = visibleTiles,
                    showTitle = tile.showTitle,
                    enabled = isEnabled,
                    onClick = { onTileClick(tile) },
                )
            } else {
                SquareTile(
                    // A square-cell tile is 2:3, as SquareTile's image is.
                    Modifier.fillMaxHeight().aspectRatio(0.6666667f),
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
                    false,
                    true,
                    buttonStateMap,
                    tile.showUnreadIndicator,
                    settingsTheme,
                    tile.placeholder,
                    onClick = { onTileClick(tile) },
                )
            }
        }
    }
}
