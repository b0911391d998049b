package com.torsano.remote.ads

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.api.TrackingPixelSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A url the ad asks to be called when eventType happens. */
@Serializable
data class StorytellerAdTrackingPixel(
    @SerialName("event")
    @Serializable(with = TrackingPixelSerializer::class)
    val eventType: StorytellerUserActivity.EventType,
    val url: String,
) {
    fun toEntity(): TrackingPixel = TrackingPixel(server = null, eventType = eventType, value = url)
}
