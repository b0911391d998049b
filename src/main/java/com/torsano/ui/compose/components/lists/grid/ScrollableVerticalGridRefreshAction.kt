package com.torsano.ui.compose.components.lists.grid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the refresh callback and scrolls the grid back to the top.
internal fun scrollableRefreshAction(
    onRefresh: () -> Unit,
    coroutineScope: CoroutineScope,
    gridState: StorytellerGridState
): () -> Unit = {
    onRefresh()
    coroutineScope.launch {
        // Launched separately so the scroll animation never delays the caller; onRefresh has
        // already run by then.
        gridState.lazyGridState.animateScrollToItem(0)
    }
}
