package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a clip or ad shows an image or a video. */
@Serializable
enum class MediaType {
    @SerialName("image")
    IMAGE,

    @SerialName("video")
    VIDEO,
}
