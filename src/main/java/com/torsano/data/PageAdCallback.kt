/*
 * Success callback for a page ad request: for a non-null ad it records the page id, maps the ad
 * with the request info and page, and resumes the waiting coroutine with the result.
 */
package com.torsano.data

import ads.Ad
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.Continuation
import app.ads2.StorytellerAdsRepository

internal class PageAdCallback(
    private val adLoader: StorytellerAdsRepository,
    private val page: Page,
    private val requestInfo: StoriesAdRequestInfo,
    private val continuation: Continuation<Ad?>
) : (StorytellerAd?) -> Unit {
    override fun invoke(adResponse: StorytellerAd?) {
        // The delegate had no ad: the request ends with none.
        if (adResponse == null) return continuation.resumeWith(Result.success(null))

        // pageAdIds gets the id only when an ad came back, and a null response leaves it
        // untouched.
        adLoader.pageAdIds.add(page.id)

        // Page ads are mapped with an empty category list, while story ads pass the story's
        // categories.
        val pageAd = adLoader.mapStorytellerAd(
            adResponse,
            requestInfo,
            page,
            listOf()
        )

        continuation.resumeWith(Result.success(pageAd))
    }
}
