/*
 * Lists home entry kinds, each carrying a serializedName; HomeItemTypeSerializer handles their
 * encoding.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

@Serializable(with = HomeItemTypeSerializer::class)
enum class HomeItemType(val serializedName: String) {
    CARD_COLLECTION("cardCollection"),
    VERTICAL_VIDEO_LIST("verticalVideoList")
}
