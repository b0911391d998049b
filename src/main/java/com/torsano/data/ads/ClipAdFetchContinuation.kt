/*
 * Suspension state for AdFetcher.fetchAd; invokeSuspend stores the outcome, sets the sign bit of
 * label and calls fetchAd again with null request info and this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.data.ads

import adrepository.AdFetcher
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of AdFetcher.fetchAd.
class ClipAdFetchContinuation(
    val outerRepository: AdFetcher,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Both are null until assigned.
     */
    var requestRepository: AdFetcher? = null
    var requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outerRepository.fetchAd(null, this)
    }
}
