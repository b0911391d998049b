/*
 * Renders one grid tile as a SquareTile and drives its selection scale animation. The item looks
 * up its TileModel by index and remembers an Animatable scale starting at 1. It launches
 * launchSelectedTileAnimation whenever layoutTitle or index changes. The shared editMode state is
 * set true during that animation, and together with the scale's own running state it makes the
 * click handler ignore taps.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.v_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.zIndex
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.tiles.SquareTile
import app.tile.TileModel

@Composable
internal fun LazyGridItemScope.ScrollableGridItem(
    tiles: List<TileModel>,
    index: Int,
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
    onTileClick: (String) -> Unit
) {
    // Throws if index is outside tiles; the builder only passes indices from itemsIndexed over
    // this same list.
    val item = tiles[index]
    // Keyed on index, so a tile that lands at another index gets a fresh Animatable at 1f instead
    // of keeping the old scale.
    val scale = remember(key1 = index) { Animatable(1f) }
    val tileModifier = if (theme.lists.isReorderable) {
        // Placement animation depends on item keys, which the builder supplies only in this same
        // reorderable case.
        Modifier.animateItem(
            fadeInSpec = spring(stiffness = 400f),
            placementSpec = tween(durationMillis = 200, easing = v_2.c),
            fadeOutSpec = spring(stiffness = 400f)
        )
    } else {
        Modifier
    }

    // layoutTitle is passed as selectedItem, so the animation plays only on the tile whose tileId
    // equals layoutTitle, and only while onLongPress returns true.
    LaunchedEffect(
        key1 = layoutTitle,
        key2 = index
    ) {
        launchSelectedTileAnimation(
            selectedItem = layoutTitle,
            item = item,
            enabled = onLongPress,
            index = index,
            scale = scale,
            onScaleComplete = onRefresh,
            animationInProgress = editMode
        )
    }

    // zIndex is -1 for unread tiles in reorderable themes and 1 otherwise, so those unread tiles
    // draw beneath overlapping neighbours.
    SquareTile(
        modifier = Modifier
            .scale(scale.value)
            .then(tileModifier)
            .then(if (item.unread && theme.lists.isReorderable) Modifier.zIndex(-1f) else Modifier.zIndex(1f)),
        tileId = item.tileId,
        thumbnails = item.thumbnails,
        title = item.title,
        eyeBrowText = item.eyebrowText,
        unreadCount = item.unread,
        pinned = item.pinned,
        live = item.live,
        alwaysLiveUnread = item.alwaysLiveUnread,
        theme = theme,
        isSelectionEnabled = isSelectionEnabled,
        isPlaceHolder = item.placeholder,
        onLoading = onLoading,
        onEdit = onEdit,
        reOrderableList = reOrderableList,
        unreadIndicator = item.showUnreadIndicator,
        appearanceSettings = appearanceSettings,
        showTitle = item.showTitle,
        onClick = selectedTileClick(
            scale = scale,
            onTileClick = onTileClick,
            item = item,
            animationInProgress = editMode
        )
    )
}
