/*
 * Error callback that StoryGamAdFetcher passes to a module's getAd. It logs the module, the story
 * id and the message, then resumes the waiting request with null, so the fetcher tries its next
 * module.
 */
package com.torsano.data

import ads.Ad
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * StoryGamAdErrorHandler
 * Logs the error and resumes continuation with null.
 */
internal class StoryGamAdErrorHandler(
    private val repository: StorytellerAdsRepository,
    private val module: StorytellerModule,
    private val story: Story,
    private val continuation: Continuation<Ad?>,
) : Function1<String, Unit> {

    override fun invoke(error: String) {
        repository.logger.error("[$module] Error fetching story gam ad for story ${story.id}. error: \"$error\"", tag = "StorytellerGamLogger")
        // A continuation can be resumed only once, so this must not run after
        // StoryGamAdSuccessHandler has already resumed the same one.
        continuation.resume(null)
    }
}
