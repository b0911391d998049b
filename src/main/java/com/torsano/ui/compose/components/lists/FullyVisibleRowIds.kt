package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.State
import app.tile.TileModel
import app.tiles.TileSource
import com.torsano.ui.compose.components.lists.row.StorytellerRowState

/**
 * Get the ids of the visible tiles on the screen
 */
private class FullyVisibleRowIds(
    private val listView: TileSource,
    private val idsState: State<List<TileModel>>
) : ()-> List<String> {

    override fun invoke(): List<String> {
        // listView must be a StorytellerRowState, or the cast throws. Example: with 5 tiles,
        // visible index 6 gives an empty id instead of being dropped.
        return (listView as StorytellerRowState).listState.layoutInfo
            .visibleItemsInfo
            .mapNotNull {
                // check index criteria, out of range items give an empty id
                if (it.index >= 0 && it.index <= idsState.value.lastIndex) {
                    idsState.value
                        .getOrNull(it.index)?.id
                } else {
                    ""
                }
            }
    }
}
