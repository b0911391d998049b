/*
 * Gives story ad configurations a shared companion, a lazily built value, and a mapping from each
 * configuration subtype to the analytics ad placement it reports.
 */
package com.torsano.domain.settings.entities;

import com.torsano.domain.usecases.analytics.AdPlacement;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import serial.SerializableMarker;

@SerializableMarker
public abstract class StoryAdsConfig {
    public static final StoryAdsConfiguration$Companion Companion = new StoryAdsConfiguration$Companion();
    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, StoryAdsConfigurationSerializerProvider.INSTANCE);

    // Maps this configuration to its analytics ad placement
    public final AdPlacement toAdPlacement() {
        AdPlacement placement;
        // Subtypes are checked in turn: BetweenStories yields BETWEEN_STORIES and
        // BetweenStoriesAndPages yields BETWEEN_STORIES_AND_PAGES.
        if (this instanceof StoryAdsConfiguration$BetweenStories) {
            placement = AdPlacement.BETWEEN_STORIES;
        } else if (this instanceof StoryAdsConfiguration$BetweenStoriesAndPages) {
            placement = AdPlacement.BETWEEN_STORIES_AND_PAGES;
        } else {
            // Any subclass other than the three handled ones ends here and throws
            // NoWhenBranchMatchedException instead of returning a placement.
            if (!(this instanceof StoryAdsConfiguration$BetweenPages)) {
                throw new NoWhenBranchMatchedException();
            }
            placement = AdPlacement.BETWEEN_PAGES;
        }
        return placement;
    }
}
