/*
 * Keys each item by its id and ignores the index, so ids must be unique within a list.
 */
package com.torsano.ui.home

import com.torsano.domain.entities.home.HomeItem

object ItemIdSelector : (Int, HomeItem) -> String {
    override fun invoke(index: Int, item: HomeItem): String {
        return item.itemId
    }
}
