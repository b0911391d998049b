/*
 * One home feed entry: its kind, position and payload, decoded from JSON.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

@Serializable
internal data class HomeItemDto(
    val sortOrder: Int,
    val type: HomeItemType,
    val data: HomeItemDtoData,
)
