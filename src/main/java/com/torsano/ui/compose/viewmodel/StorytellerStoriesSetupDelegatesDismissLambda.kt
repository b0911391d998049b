/*
 * Handles the story player being dismissed by notifying the list delegate, then publishing a
 * scroll target for the last shown tile.
 */
package com.torsano.ui.compose.viewmodel

import androidx.lifecycle.Lifecycle
import app.di2.OnPagerCleared
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.list.StorytellerListViewDelegate

internal fun StorytellerEntryPointViewModel.handleDelegateDismissed(
    delegate: StorytellerListViewDelegate,
    result: OnPagerCleared,
) {
    delegate.onPlayerDismissed()

    // Only scroll to the last shown tile while the list is resumed.
    if (lifecycleState.value == Lifecycle.State.RESUMED) {
        val lastId = result.lastId
        // Yields -1 when the last tile id is not among the current items, and that -1 goes into
        // the scroll target unchanged.
        val index = itemsState.value.indexOfFirst { it.tileId == lastId }
        selectionState.value = ScrollTileModel(lastId, index)
    }
}
