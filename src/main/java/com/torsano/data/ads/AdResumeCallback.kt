/*
 * Success callback like AdResultCallback but for a cancellable continuation: converts the
 * StorytellerAd with toClipsAd and the stored request info, then resumes with the result.
 */
package com.torsano.data.ads

import ads.Ad
import adrepository.AdFetcher
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AdResumeCallback(
    val continuation: CancellableContinuation<Ad?>,
    val repository: AdFetcher,
    val requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
) : (StorytellerAd) -> Unit {
    override fun invoke(storytellerAd: StorytellerAd) {
        val ad = repository.toClipsAd(
            storytellerAd,
            requestInfo,
        )
        // If the waiting coroutine was already cancelled, this resume is ignored.
        continuation.resume(ad)
    }
}
