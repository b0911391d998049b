package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where story ads go, as the settings name it. */
@Serializable
enum class StoryAdsFrequencyDto {
    @SerialName("betweenStories")
    BetweenStories,

    @SerialName("betweenStoriesAndPages")
    BetweenStoriesAndPages,

    @SerialName("betweenPages")
    BetweenPages,

    @SerialName("none")
    None,
}
