/*
 * Error callback for a page ad request: logs a client ads fetch error, then resumes the waiting
 * coroutine with no ad.
 */
package com.torsano.data

import ads.Ad
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.ads2.StorytellerAdsRepository

internal class AdFetchErrorCallback(
        private val adLoader: StorytellerAdsRepository,
        private val continuation: Continuation<Ad?>
) : () -> Unit {
    override fun invoke() {
        adLoader.logger.error(
                "Error fetching page client ads",
                "Storyteller",
                ClientAdsFetchError.INSTANCE
        )

        // Resuming with null ends the request as a success with no ad, not as an exception.
        continuation.resume(null)
    }
}
