/*
 * Error callback that PageGamAdFetcher passes to a module's getAd. It logs the module, the page id
 * and the message, then resumes the waiting request with null, so the fetcher moves on to its next
 * module.
 */
package com.torsano.data

import ads.Ad
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * PageGamAdErrorHandler
 * Logs the error and resumes continuation with null.
 */
internal class PageGamAdErrorHandler(
    private val adRepository: StorytellerAdsRepository,
    private val module: StorytellerModule,
    private val page: Page,
    private val continuation: Continuation<Ad?>,
) : Function1<String, Unit> {

    override fun invoke(error: String) {
        adRepository.logger.error("[$module] Error fetching page gam ad for page ${page.id}. error: \"$error\"", tag = "StorytellerGamLogger")
        // A continuation can be resumed only once, so this must not run after the success callback
        // has already resumed it.
        continuation.resume(null)
    }
}
