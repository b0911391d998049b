/*
 * Lists the tile shapes, each paired with its serialized string, and converts them through
 * `TileTypeSerializer`.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable
import serializers.TileTypeSerializer

@Serializable(with = TileTypeSerializer::class)
internal enum class TileType(val serializedName: String) {
    RECTANGULAR("rectangular"),
    ROUND("round")
}
