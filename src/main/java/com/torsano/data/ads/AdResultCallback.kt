/*
 * Success callback for fetchAds: turns the delivered StorytellerAd into a clips ad through the
 * repository and the stored request info, then resumes the waiting continuation with it.
 */
package com.torsano.data.ads

import ads.Ad
import adrepository.AdFetcher
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdResultCallback(
    val repository: AdFetcher,
    val requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
    val continuation: Continuation<Ad?>,
) : (StorytellerAd) -> Unit {
    override fun invoke(storytellerAd: StorytellerAd) {
        val ad = repository.toClipsAd(storytellerAd, requestInfo)
        continuation.resume(ad)
    }
}
