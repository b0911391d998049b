package com.torsano.data

import ads.Ad
import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import app.ads2.StorytellerAdsRepository

internal class StoryAdsFetcher(
    private val adLoader: StorytellerAdsRepository,
    private val requestInfo: StoriesAdRequestInfo,
    private val story: Story,
    private val continuation: Continuation<Ad?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // With no delegate set, getAd is skipped and the continuation is resumed with no ad.
        // Both callbacks share one continuation, so only one of them may resume it.
        val delegate = Storyteller.getStorytellerDelegate()
        if (delegate == null) {
            continuation.resume(null)
            return
        }
        delegate.getAd(
                requestInfo,
                StoryAdCallback(
                        adLoader,
                        story = story,
                        requestInfo = requestInfo,
                        continuation = continuation
                ),
                StoryAdErrorCallback(
                        adLoader,
                        continuation = continuation
                )
        )
    }
}
