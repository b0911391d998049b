/*
 * Carries the state of fetchStoryAds in StorytellerAdsRepository across a suspension. The fields
 * keep the repository, story and request info between resumes, and invokeSuspend re-enters
 * fetchStoryAds with this object as its continuation.
 */
package com.torsano.data

import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * StoryAdContinuation — continuation state for fetchStoryAds in StorytellerAdsRepository.
 */
class StoryAdContinuation(
    private val owner: StorytellerAdsRepository,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {

    var label: Int = 0
    /**
     * These fields start as null and are only filled in by fetchStoryAds itself.
     */
    var repository: StorytellerAdsRepository? = null
    var story: Story? = null
    var requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before the call and leaves its other bits unchanged.
        label = label or Integer.MIN_VALUE
        return owner.fetchStoryAds(null, null, this)
    }
}
