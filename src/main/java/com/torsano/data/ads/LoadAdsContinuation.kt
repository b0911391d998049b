/*
 * Saves a suspended AdRemoteDataSource.fetchClipsAd call; resuming keeps the outcome in result,
 * marks label with its sign bit and re-enters fetchClipsAd with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.data.ads

import adrepository.AdRemoteDataSource
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of AdRemoteDataSource.fetchClipsAd.
class LoadAdsContinuation(
    val outerRepository: AdRemoteDataSource,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outerRepository.fetchClipsAd(null, this)
    }
}
