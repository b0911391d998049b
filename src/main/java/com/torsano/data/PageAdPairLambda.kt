package com.torsano.data

import ads.Ad
import app.ads2.StoriesAdsController
import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.withContext

/**
 * PageAdPairLambda
 *
 * Creates PageAdUseCaseLambda for the ad and runs it on the controller's dispatcher.
 */
internal class PageAdPairLambda(
    private val repository: StoriesAdsController,
) : suspend (Pair<Page, Ad>) -> Unit {

    override suspend fun invoke(result: Pair<Page, Ad>) {
        val page = result.first
        val ad = result.second
        val block = PageAdUseCaseLambda(repository, ad, page)
        // Switches to mainDispatcher and runs the insert wrapped in ReadyWaitCoroutine. The caller
        // stays suspended until that block completes.
        withContext(
            repository.main,
            { readyWaitCoroutine(repository, block) }
        )
    }
}
