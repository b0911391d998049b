/*
 * Adapts the id selector into an index-only key function, so index 2 yields items[2].itemId.
 */
package com.torsano.ui.home

import com.torsano.domain.entities.home.HomeItem

class IndexedItemContent(
    private val itemContent: ItemIdSelector,
    private val items: List<HomeItem>,
) : (Int) -> String {
    override fun invoke(index: Int): String {
        return itemContent.invoke(index, items[index])
    }
}
