/*
 * Holds one home item that is read or written through kotlinx.serialization. Five fields,
 * homeType, type, layout, tileType and size, use the custom serializers named in their
 * annotations. The other fields use the default encoding for their Kotlin types.
 */
package com.torsano.domain.entities.home

import com.torsano.data.remote.model.home.HomeItemType
import com.torsano.data.remote.model.home.HomeItemTypeSerializer
import com.torsano.data.remote.model.home.HomeTileType
import com.torsano.data.remote.model.home.HomeTileTypeSerializer
import com.torsano.data.remote.model.home.ItemSize
import com.torsano.data.remote.model.home.ItemSizeSerializer
import com.torsano.data.remote.model.home.LayoutType
import com.torsano.data.remote.model.home.LayoutTypeSerializer
import com.torsano.data.remote.model.home.VideoType
import com.torsano.data.remote.model.home.VideoTypeSerializer

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default settings every key must be present in the
 * input, and only collectionId accepts null.
 */
@Serializable
data class HomeItem(
    @Serializable(with = HomeItemTypeSerializer::class)
    val homeType: HomeItemType,
    val sortOrder: Int,
    val itemId: String,
    @Serializable(with = VideoTypeSerializer::class)
    val type: VideoType,
    @Serializable(with = LayoutTypeSerializer::class)
    val layout: LayoutType,
    @Serializable(with = HomeTileTypeSerializer::class)
    val tileType: HomeTileType,
    val title: String,
    val moreButtonTitle: String,
    val categories: List<String>,
    val displayLimit: Int,
    val collectionId: String?,
    @Serializable(with = ItemSizeSerializer::class)
    val size: ItemSize,
)
