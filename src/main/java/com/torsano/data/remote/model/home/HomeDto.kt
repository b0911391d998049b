/*
 * Decodes the home response; its items come from the data key.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HomeDto(
    @SerialName("data")
    val list: List<HomeItemDto>
)
