/*
 * Fetches one ad for a page by asking each module in list order and stopping at the first non-null
 * ad. Each module call is callback-based. It is turned into a suspending call whose continuation
 * is shared by PageAdCompletion and PageGamAdErrorHandler. The error handler resumes it with null
 * so the loop can continue. On every path the outer continuation is resumed exactly once, either
 * with the ad or with null.
 */
package com.torsano.data

import ads.Ad
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * PageGamAdFetcher
 *
 * Fetches gam ads for a page, trying each module in turn, and resumes [continuation] with the first ad or null.
 */
internal class PageGamAdFetcher(
    private val repository: StorytellerAdsRepository,
    private val page: Page,
    private val modules: List<StorytellerModule>,
    private val continuation: Continuation<Ad?>,
    private val requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val story: Story,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adContext = repository.adsContextProvider.awaitAdContext()
        // With no ad context, no module is asked and pageAdIds is left unchanged.
        if (adContext == null) {
            repository.logger.error(
                "Error fetching gam ad for page ${page.id}: AdContext is null",
                tag = "StorytellerGamLogger",
            )
            continuation.resume(null)
            return
        }
        // Marks this page as the designated entity on the shared context before any module is
        // queried.
        adContext.setDesignatedEntity(pageId = page.id)
        for (module in modules) {
            repository.logger.debug(
                "Requesting gam ad for page ${page.id} using module $module",
                "StorytellerGamLogger",
            )
            // Suspends until one of the two callbacks resumes adContinuation. A null result means
            // that module has no ad.
            val ad = suspendCoroutine<Ad?> { adContinuation ->
                module.getAd(
                    adContext,
                    requestInfo,
                    PageAdCompletion(repository, story, page, requestInfo, adContinuation),
                    PageGamAdErrorHandler(repository, module, page, adContinuation),
                )
            }
            if (ad != null) {
                repository.logger.debug(
                    "Gam ad for page ${page.id} fetched",
                    "StorytellerGamLogger",
                )
                continuation.resume(ad)
                return
            }
        }
        // Reached when every module gave null or the list is empty. With 1 module the log reads "1
        // module has", with 3 it reads "3 modules have", and with 0 it reads "0 module has".
        repository.logger.error(
            "${modules.size} module${if (modules.size > 1) "s have" else " has"} no gam ads.",
            tag = "StorytellerGamLogger",
        )
        // The page id is removed only on this path, not when the ad context is missing.
        repository.pageAdIds.remove(page.id)
        continuation.resume(null)
    }
}
