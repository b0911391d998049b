/*
 * Draws one row of the home list. It looks up the item by index, reuses or creates that item's
 * layout state in a shared cache keyed by item id, and renders the item. The theme falls back to
 * the view model's default when none is given, and a click removes the item from the view model.
 */
package com.torsano.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.torsano.data.remote.model.home.LayoutType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import liststate.rememberTileSource
import app.tiles.TileSource
import app.home2.HomeViewModel

class HomeListItemComposable(
    private val items: List<HomeItem>,
    private val cache: SnapshotStateMap<String, Any?>,
    private val theme: UiTheme?,
    private val viewModel: HomeViewModel,
    private val style: StorytellerListViewStyle,
    private val analyticsContext: HashMap<*, *>?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        val key = item.itemId

        // The cache keeps layout state per item id so it survives recomposition. On first sight, a
        // ROW item gets a row state and any other item gets a tile source, and the stored value is
        // cast to TileSource.
        val layoutInfo = cache.getOrPut(key) {
            if (item.layout == LayoutType.ROW) {
                rememberStorytellerRowState(item.itemId)
            } else {
                rememberTileSource(item.itemId)
            }
        } as TileSource

        StorytellerItem(
            item = item,
            theme = theme ?: viewModel.themeHolder.defaultTheme(),
            style = style,
            layoutInfo = layoutInfo,
            index = index,
            analyticsContext = analyticsContext,
            onClick = RemoveHomeItemAction(viewModel, item)
        )
    }
}
