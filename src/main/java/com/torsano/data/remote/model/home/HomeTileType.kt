/*
 * Home tile shapes, each with a serializedName, encoded via HomeTileTypeSerializer.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

@Serializable(with = HomeTileTypeSerializer::class)
enum class HomeTileType(val serializedName: String) {
    RECTANGULAR("rectangular"),
    ROUND("round")
}
