/*
 * Failure callback that drops the error text and resumes the waiting continuation with null.
 */
package com.torsano.data.ads

import ads.Ad
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdFailureCallback(
    val continuation: Continuation<Ad?>,
) : (String) -> Unit {
    override fun invoke(error: String) {
        continuation.resume(null)
    }
}
