/*
 * Completion callback that turns a StorytellerAd into an Ad for a story, which may also be tied to
 * a page, and then resumes the waiting coroutine with it. It reads the story id and categories,
 * the ad index from the request info and the page id if there is one, and passes them all to
 * mapAd.
 */
package com.torsano.data

import ads.Ad
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.ads2.StorytellerAdsRepository

internal class PageAdCompletion(
    private val adLoader: StorytellerAdsRepository,
    private val story: Story,
    private val page: Page?,
    private val requestInfo: StoriesAdRequestInfo,
    private val continuation: Continuation<Ad?>
) : (StorytellerAd) -> Unit {
    override fun invoke(storytellerAd: StorytellerAd) {
        val storyId = story.id
        val categories = story.categories
        val adIndex = requestInfo.adIndex
        // With a null page, containsPage is false and mapAd also gets a null page id.
        val containsPage = page != null
        // Ads without an action type open on the web
        val actionType = storytellerAd.storytellerAdAction?.type ?: ActionType.WEB
        val ad = adLoader.mapAd(
            storytellerAd,
            containsPage,
            storyId,
            page?.id,
            actionType,
            categories,
            adIndex
        )

        continuation.resume(ad)
    }
}
