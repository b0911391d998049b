/*
 * Fills a lazy column with one entry per home item. Each entry is keyed by its item id so a row
 * keeps its state when the list changes, and HomeListItemComposable draws it using the shared
 * cache, theme, view model, style and analytics.
 */
package com.torsano.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.UiTheme
import app.home2.HomeViewModel

class LazyColumnBuilder(
    private val items: List<HomeItem>,
    private val cache: SnapshotStateMap<String, Any?>,
    private val theme: UiTheme?,
    private val viewModel: HomeViewModel,
    private val style: StorytellerListViewStyle,
    private val analyticsContext: HashMap<*, *>?
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The count comes from items.size, so every index passed to the key, type and content
        // callbacks is valid for this list.
        lazyColumn.items(
            count = items.size,
            key = ItemIdSelector?.let { IndexedItemContent(ItemIdSelector, items) },
            contentType = ItemTypeLambda(items),
            itemContent = HomeListItemComposable(items, cache, theme, viewModel, style, analyticsContext)
        )
    }
}
