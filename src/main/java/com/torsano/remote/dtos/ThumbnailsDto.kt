/*
 * Serializable holder of three non-null thumbnail strings; @Keep shields it from code shrinking.
 */
package com.torsano.remote.dtos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ThumbnailsDto(
    val small: String,
    val medium: String,
    val large: String
)
