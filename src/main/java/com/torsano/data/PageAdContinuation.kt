/*
 * Carries the state of fetchPageAds in StorytellerAdsRepository across a suspension. The fields
 * keep the repository, page and request info between resumes, and invokeSuspend re-enters
 * fetchPageAds with this object as its continuation.
 */
package com.torsano.data

import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * PageAdContinuation — continuation state for fetchPageAds in StorytellerAdsRepository.
 */
class PageAdContinuation(
    private val owner: StorytellerAdsRepository,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {

    var label: Int = 0
    /**
     * These fields start as null and are only filled in by fetchPageAds itself.
     */
    var repository: StorytellerAdsRepository? = null
    var page: Page? = null
    var requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before the call and leaves its other bits unchanged.
        label = label or Integer.MIN_VALUE
        return owner.fetchPageAds(null, null, this)
    }
}
