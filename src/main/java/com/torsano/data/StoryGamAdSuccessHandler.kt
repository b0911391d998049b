/*
 * Success callback that StoryGamAdFetcher passes to a module's getAd. It records non-native
 * responses in storyAdIds, maps the response into an Ad, and resumes the fetcher's per-module wait
 * with that Ad.
 */
package com.torsano.data

import ads.Ad
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * StoryGamAdSuccessHandler
 * Builds an Ad from a successful StorytellerAd response and resumes continuation.
 */
internal class StoryGamAdSuccessHandler(
    private val repository: StorytellerAdsRepository,
    private val story: Story,
    private val requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val continuation: Continuation<Ad?>,
) : Function1<StorytellerAd, Unit> {

    override fun invoke(storytellerAd: StorytellerAd) {
        val standardAd = storytellerAd.standardAd

        // The story id is added when there is no standard ad or the standard ad is not native. A
        // native standard ad leaves the set untouched.
        if (standardAd == null || !standardAd.isNativeAd()) {
            repository.storyAdIds.add(story.id)
        }

        // The action type falls back to WEB when the response carries no action. The categories
        // come from the story, and the index comes from requestInfo.adIndex.
        val ad = repository.mapAd(
            storytellerAd,
            false,
            story.id,
            null,
            storytellerAd.storytellerAdAction?.type ?: ActionType.WEB,
            story.categories,
            requestInfo.adIndex,
        )
        continuation.resume(ad)
    }
}
