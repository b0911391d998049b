package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import app.tiles.TileSource

/**
 * State for the Storyteller rows: the list's scroll position and the selected tile, saved across
 * recreation by [StorytellerRowStateSave] and [StorytellerRowStateRestore].
 */
class StorytellerRowState(
    internal val listState: LazyListState = LazyListState(),
) : TileSource {
    internal val selectedIndex = mutableIntStateOf(-1)
    internal var onReloaded: (() -> Unit)? = null
    internal var animateScroll: Boolean = false

    /** Runs the reload callback, then brings the row back to its first tile. */
    override suspend fun fetchTiles() {
        onReloaded?.invoke()
        fetchTilesAt(0)
    }

    override suspend fun fetchTilesAt(index: Int) {
        // A negative index is ignored.
        if (index < 0) return
        if (animateScroll) listState.animateScrollToItem(index) else listState.scrollToItem(index)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun rememberStorytellerRowState(key: String? = null): StorytellerRowState {
    val listState = rememberLazyListState()
    return rememberSaveable(
        key = key,
        saver = Saver<StorytellerRowState, Any>(StorytellerRowStateSave) { StorytellerRowStateRestore(it as List<Int>) },
        init = StorytellerRowStateFactory(listState)
    )
}
