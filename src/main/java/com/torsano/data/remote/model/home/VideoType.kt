package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

/** Whether a home row lists stories or clips. Wire values go through VideoTypeSerializer. */
@Serializable(with = VideoTypeSerializer::class)
enum class VideoType(val serializedName: String) {
    STORY("stories"),
    CLIP("clips"),
}
