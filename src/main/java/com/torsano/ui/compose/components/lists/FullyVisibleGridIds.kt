/*
 * Returns the ids of tiles at the grid's visible item indices and skips indices that fall beyond
 * the current tile list.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.State
import app.tile.TileModel
import app.tiles.TileSource
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState

private class FullyVisibleGridIds(
    private val listView: TileSource,
    private val idsState: State<List<TileModel>>
) : ()-> List<String> {

    override fun invoke(): List<String> {
        // listView must be a StorytellerGridState, or this cast throws. For example, visible
        // indices 3, 4 and 9 over five tiles yield two ids.
        return (listView as StorytellerGridState).lazyGridState.layoutInfo
            .visibleItemsInfo
            .mapNotNull {
                // check index criteria
                idsState.value
                    .getOrNull(it.index)?.id
            }
    }
}
