/*
 * Maps the three ad placement strings from JSON to enum values through their serial names, with
 * "none" mapped to NONE.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class StoryAdsStrategyDto {

    @SerialName("betweenStories")
    BETWEEN_STORIES,

    @SerialName("betweenStoriesAndPages")
    BETWEEN_STORIES_AND_PAGES,

    @SerialName("none")
    NONE
}
