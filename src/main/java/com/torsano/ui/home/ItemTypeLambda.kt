/*
 * Gives every row a null content type, and the list lookup only throws on an out-of-range index.
 */
package com.torsano.ui.home

import com.torsano.domain.entities.home.HomeItem

class ItemTypeLambda(
    private val items: List<HomeItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
