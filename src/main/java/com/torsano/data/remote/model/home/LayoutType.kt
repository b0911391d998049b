package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

/** How a home row shows its items. Wire values go through LayoutTypeSerializer. */
@Serializable(with = LayoutTypeSerializer::class)
enum class LayoutType(val serializedName: String) {
    ROW("row"),
    GRID("grid"),
    SINGLETON("singleton"),
}
