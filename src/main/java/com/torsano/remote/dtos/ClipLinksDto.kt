package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/** Links of a clip; share is the url shared for it. */
@Serializable
data class ClipLinksDto(
    val share: String? = null,
)
