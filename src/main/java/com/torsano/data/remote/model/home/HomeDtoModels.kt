/*
 * Maps a decoded home entry onto the domain HomeItem, taking type and sort order from the outer
 * entry and every other value from its payload, with each nullable payload field replaced by a
 * fallback.
 */
@file:Keep

package com.torsano.data.remote.model.home

import androidx.annotation.Keep
import com.torsano.domain.entities.home.HomeItem

// Missing optional fields fall back to the defaults used by the home screen.
internal val HomeItemDto.toModel: HomeItem
    get() {
        val data = this.data
        // A missing count becomes Int.MAX_VALUE, the largest Int, and the payload's own sortOrder
        // is not used here.
        return HomeItem(
            homeType = type,
            sortOrder = sortOrder,
            itemId = data.id,
            type = data.videoType ?: VideoType.STORY,
            layout = data.layout ?: LayoutType.ROW,
            tileType = data.homeTileType ?: HomeTileType.RECTANGULAR,
            title = data.title ?: "",
            moreButtonTitle = data.moreButtonTitle ?: "More",
            categories = data.categories ?: emptyList(),
            displayLimit = data.displayLimit ?: Int.MAX_VALUE,
            collectionId = data.collection ?: "",
            size = data.size ?: ItemSize.REGULAR,
        )
    }
