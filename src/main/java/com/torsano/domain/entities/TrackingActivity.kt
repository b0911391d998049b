/*
 * A tracking event in which only the type, written as activityItemType, and the external ID are
 * serialized. The random ID and the tracking pixel URL exist only in memory.
 */
package com.torsano.domain.entities

import events.AnswerSlot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.random.Random

/**
 * The random id takes part in equals, so two instances with the same other fields still compare
 * unequal.
 */
@Serializable
data class TrackingActivity(
    @SerialName("activityItemType")
    val type: StorytellerUserActivity.EventType,
    val externalId: String? = "",
    @Transient val id: Long = Random.nextLong(),
    @Transient val trackingPixelUrl: String = "",
) : AnswerSlot {
    /**
     * Builds a pixel-tracking activity with an empty external ID and a fresh random ID.
     */
    constructor(
        type: StorytellerUserActivity.EventType,
        trackingPixelUrl: String,
    ) : this(
        type = type,
        externalId = "",
        id = Random.nextLong(),
        trackingPixelUrl = trackingPixelUrl,
    )

}
