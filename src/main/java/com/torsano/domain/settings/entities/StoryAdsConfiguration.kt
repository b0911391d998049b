/*
 * Sealed, serializable set of story ad layouts, where toAdPlacement maps each layout to its
 * analytics placement.
 */
package com.torsano.domain.settings.entities

import com.torsano.domain.usecases.analytics.AdPlacement
import kotlinx.serialization.Serializable

@Serializable
public sealed class StoryAdsConfiguration {
    /** The analytics placement of this configuration. */
    public fun toAdPlacement(): AdPlacement = when (this) {
        // BetweenStories is an object, so it is matched by equality rather than an is-check; the
        // when is exhaustive over the sealed subclasses, so any new subclass needs a branch here.
        BetweenStories -> AdPlacement.BETWEEN_STORIES
        is BetweenStoriesAndPages -> AdPlacement.BETWEEN_STORIES_AND_PAGES
        is BetweenPages -> AdPlacement.BETWEEN_PAGES
    }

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
