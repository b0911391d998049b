package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/** How many stories or clips a feed holds. */
@Serializable
data class CountDto(
    val count: Int = 0,
)
