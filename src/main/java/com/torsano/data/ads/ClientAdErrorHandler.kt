/*
 * Error handler for client ads: logs a warning tagged Storyteller with
 * ClientAdsFetchFailure.INSTANCE as the throwable, then resumes the waiting cancellable
 * continuation with null, giving no ad.
 */
package com.torsano.data.ads

import ads.Ad
import adrepository.AdFetcher
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ClientAdErrorHandler(
    val repository: AdFetcher,
    val continuation: CancellableContinuation<Ad?>,
) : () -> Unit {
    override fun invoke() {
        repository.loggingService.warn(
            message = "Error fetching client ads",
            tag = "Storyteller",
            throwable = ClientAdsFetchFailure.INSTANCE
        )
        continuation.resume(null)
    }
}
