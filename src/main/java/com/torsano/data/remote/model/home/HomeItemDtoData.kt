/*
 * Decodes an entry's payload, mostly nullable fields, which toModel fills with fallbacks; JSON
 * keys tileType and count are read into homeTileType and displayLimit.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HomeItemDtoData(
    val categories: List<String>?,
    val collection: String?,
    val title: String?,
    val moreButtonTitle: String?,
    val layout: LayoutType?,
    val size: ItemSize?,
    val sortOrder: Int,
    @SerialName("tileType") val homeTileType: HomeTileType?,
    val videoType: VideoType?,
    val id: String,
    @SerialName("count") val displayLimit: Int?,
)
