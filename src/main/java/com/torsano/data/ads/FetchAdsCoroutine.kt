/*
 * Tries ad modules one at a time and delivers the outcome through resultContinuation instead of a
 * return value. After getting and stamping an ad context, it suspends on each module until one of
 * its callbacks fires; the first non-null ad wins, otherwise null.
 */
package com.torsano.data.ads

import ads.Ad
import adrepository.AdFetcher
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.StorytellerModule
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Asks each module in turn for an ad and resumes resultContinuation with the first one found, or null.
internal suspend fun AdFetcher.fetchAds(
    requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
    adModules: List<StorytellerModule>,
    resultContinuation: Continuation<Ad?>,
) {
    loggingService.debug(
        "Requesting gam ad for clip ${requestInfo.itemInfo.contentId}",
        "Storyteller"
    )

    val context = this.contextProvider.awaitAdContext()
    // Without a context no module is asked at all.
    if (context == null) {
        loggingService.error(
            message = "Error fetching gam ads for clip ${requestInfo.itemInfo.contentId}: AdContext is null"
        )
        resultContinuation.resume(null)
        return
    }

    // Set once before the loop, so every module receives the same context already set to this
    // clip.
    context.setDesignatedEntity(contentId = requestInfo.itemInfo.contentId)

    // Each module must call one of its two callbacks, or this loop stays suspended and later
    // modules are never asked.
    adModules.forEach { adModule ->

        val ad = suspendCoroutine<Ad?> { continuation ->
            adModule.getAd(
                context,
                requestInfo,
                AdResultCallback(
                    repository = this,
                    requestInfo = requestInfo,
                    continuation = continuation
                ),
                AdFailureCallback(
                    continuation = continuation
                )
            )
        }

        if (ad != null) {
            resultContinuation.resume(ad)
            // forEach is inline, so this return leaves fetchAds itself; for modules [A, B, C]
            // where B yields an ad, C is never called.
            return
        }

        loggingService.debug(
            message = "Module [${adModule}] doesn't have standard ads",
            tag = "Storyteller"
        )
    }

    loggingService.error(
        message = "All Modules don't have standard ads"
    )
    // Also reached at once when adModules is empty.
    resultContinuation.resume(null)
}
