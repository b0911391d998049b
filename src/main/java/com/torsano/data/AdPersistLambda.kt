package com.torsano.data

import ads.Ad
import app.ads2.StoriesAdsController
import kotlinx.coroutines.withContext

/**
 * AdPersistLambda
 *
 * Runs AdContextUseCaseLambda on the controller's dispatcher once an ad is ready.
 */
internal class AdPersistLambda(
    private val repository: StoriesAdsController,
) : suspend (Ad) -> Unit {

    override suspend fun invoke(adResult: Ad) {
        val block = AdContextUseCaseLambda(repository, adResult)
        // The caller stays suspended until the ReadyWaitCoroutine-wrapped insert finishes on
        // mainDispatcher.
        withContext(
            repository.main,
            { readyWaitCoroutine(repository, block) }
        )
    }
}
