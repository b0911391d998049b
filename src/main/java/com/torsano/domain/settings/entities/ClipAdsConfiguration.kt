package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/** How ads are placed in a clips feed. */
@Serializable
sealed class ClipAdsConfiguration {
    /** An ad every frequency clips, the first after initialIndex clips. */
    @Serializable
    data class BetweenClips(
        val frequency: Int,
        val initialIndex: Int,
    ) : ClipAdsConfiguration()
}
