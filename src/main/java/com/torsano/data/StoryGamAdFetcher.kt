/*
 * Fetches one ad for a story by asking each module in list order, stopping at the first non-null
 * ad. Each module's callbacks are bridged into a suspending call. StoryGamAdSuccessHandler resumes
 * that call with a mapped ad, and StoryGamAdErrorHandler resumes it with null. The outer
 * continuation is resumed exactly once, either with the ad or with null.
 */
package com.torsano.data

import ads.Ad
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * StoryGamAdFetcher
 * Fetches gam ads for a story, trying each module in turn, and resumes [continuation] with the first ad or null.
 */
internal class StoryGamAdFetcher(
    private val repository: StorytellerAdsRepository,
    private val story: Story,
    private val modules: List<StorytellerModule>,
    private val continuation: Continuation<Ad?>,
    private val requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.logger.debug("Requesting gam ad for story ${story.id}", "StorytellerGamLogger")
        val adContext = repository.adsContextProvider.awaitAdContext()
        // A missing ad context ends the fetch at once, and no module request is made.
        if (adContext == null) {
            repository.logger.error("Error fetching gam ad for story ${story.id}: AdContext is null", tag = "StorytellerGamLogger")
            continuation.resume(null)
            return
        }
        // Ties the shared context to this story before any module is queried.
        adContext.setDesignatedEntity(storyId = story.id)
        for (module in modules) {
            repository.logger.debug("Requesting gam ad for story ${story.id} using module $module", "StorytellerGamLogger")
            // Suspends until either handler resumes adContinuation.
            val storyAd = suspendCoroutine<Ad?> { adContinuation ->
                module.getAd(
                    adContext,
                    requestInfo,
                    StoryGamAdSuccessHandler(repository, story, requestInfo, adContinuation),
                    StoryGamAdErrorHandler(repository, module, story, adContinuation),
                )
            }
            if (storyAd != null) {
                repository.logger.debug("Gam ad for story ${story.id} fetched", "StorytellerGamLogger")
                continuation.resume(storyAd)
                return
            }
        }
        // Undoes the storyAdIds entry that the success handler may have added for an empty or
        // non-native response. This happens only after every module has returned null.
        repository.storyAdIds.remove(story.id)
        // With 2 modules the log reads "2 modules have", and with 1 it reads "1 module has".
        repository.logger.error(
            "${modules.size} module${if (modules.size > 1) "s have" else " has"} no gam ads.",
            tag = "StorytellerGamLogger",
        )
        continuation.resume(null)
    }
}
