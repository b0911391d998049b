package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Sealed: a when over the three cases needs no else; serialized polymorphically with a type
 * discriminator.
 */
@Serializable
public sealed class StoryAdsConfiguration {
    @Serializable
    public object BetweenStories : StoryAdsConfiguration()

    @Serializable
    public data class BetweenPages(
        public val frequency: Int,
        public val initialIndex: Int,
    ) : StoryAdsConfiguration()

    @Serializable
    public data class BetweenStoriesAndPages(
        public val frequency: Int,
        public val buffer: Int,
        public val initialIndex: Int,
    ) : StoryAdsConfiguration()
}
