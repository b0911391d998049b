package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Texts shared with a story, a poll, a quiz or a clip. Missing keys decode to empty values. */
@Serializable
data class SharingInstructionsDto(
    @SerialName("default")
    val default: String = "",
    val email: String = "",
    val poll: PollSharingInstructionsDto = PollSharingInstructionsDto(),
    val quiz: String = "",
    val clips: ClipSharingInstructionsDto? = ClipSharingInstructionsDto(),
)
