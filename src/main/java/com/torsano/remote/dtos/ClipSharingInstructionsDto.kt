package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Texts shared with a clip. Missing keys decode to empty strings. */
@Serializable
data class ClipSharingInstructionsDto(
    @SerialName("default")
    val defaultText: String = "",
    val email: String = "",
)
