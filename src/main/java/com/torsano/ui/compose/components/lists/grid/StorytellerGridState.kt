/*
 * Holds the grid's lazy scroll state and its reload settings, and serves as a TileSource.
 * fetchTiles runs the reload callback, optionally waits, and then scrolls to the top.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import app.tiles.TileSource

/**
 * State for the [StorytellerGrid] implementation.
 */
class StorytellerGridState(
    internal val lazyGridState: LazyGridState = LazyGridState(),
    internal val pullToRefresh: Boolean = false,
) : TileSource {
    internal var reloadCallback: (() -> Unit)? = null
    internal var animateOnReload: Boolean = false
    internal var scrollToTop: Boolean = true

    override suspend fun fetchTiles() {
        reloadCallback?.invoke()

        // When set, the scroll waits 300 ms after the callback has run.
        if (animateOnReload) {
            delay(300)
        }

        if (scrollToTop) {
            fetchTilesAt(0)
        }
    }

    override suspend fun fetchTilesAt(index: Int) {
        // Negative indexes are ignored. scrollToItem suspends until the jump has been applied.
        if (index > -1) lazyGridState.scrollToItem(index)
    }
}

@Composable
fun rememberStorytellerGridState(): StorytellerGridState = remember { StorytellerGridState() }
