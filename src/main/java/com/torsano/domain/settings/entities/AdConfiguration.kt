package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/** Where ads go in stories and in clips; null means no ads there. */
@Serializable
data class AdConfiguration(
    val storyAdsConfig: StoryAdsConfiguration? = null,
    val clipsConfiguration: ClipAdsConfiguration? = null,
)
