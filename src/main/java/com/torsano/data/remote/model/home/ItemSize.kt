package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

/** Tile size of a home row. Wire values go through ItemSizeSerializer. */
@Serializable(with = ItemSizeSerializer::class)
enum class ItemSize(val serializedName: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    REGULAR("regular"),
}
