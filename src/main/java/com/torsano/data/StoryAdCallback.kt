/*
 * Success callback for a story ad request: a null response resumes with no ad. Otherwise the story
 * id is recorded, the ad is mapped with no page and with the story's categories, and the result
 * resumes the waiting coroutine.
 */
package com.torsano.data

import ads.Ad
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.ads2.StorytellerAdsRepository

internal class StoryAdCallback(
    private val adLoader: StorytellerAdsRepository,
    private val story: Story,
    private val requestInfo: StoriesAdRequestInfo,
    private val continuation: Continuation<Ad?>
) : (StorytellerAd?) -> Unit {
    override fun invoke(adResponse: StorytellerAd?) {
        // The delegate had no ad: the request ends with none.
        if (adResponse == null) return continuation.resumeWith(Result.success(null))

        // storyAdIds only grows when an ad actually came back.
        adLoader.storyAdIds.add(story.id)

        val pageAd = adLoader.mapStorytellerAd(
            adResponse,
            requestInfo,
            null,
            story.categories
        )

        continuation.resume(pageAd)
    }
}
