package com.torsano.cliprefactoring.data.remote.response.clip

import kotlinx.serialization.Serializable

/**
 * Thumbnail urls of a clip as the clips API sends them; a missing size is empty.
 */
@Serializable
data class ThumbnailsModel(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
)
