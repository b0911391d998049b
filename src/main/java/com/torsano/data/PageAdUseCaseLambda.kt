/*
 * Inserts a page ad into its story. It first increments the controller's stateVersion. It then
 * builds InsertPageIntoStory from the ad, the page and updatePagesWithAdsUseCase, and runs it
 * inside coroutineScope, so invoke returns only after any children launched by that call have
 * finished.
 */
package com.torsano.data

import ads.Ad
import app.ads2.StoriesAdsController
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.usecases.data.InsertPageIntoStory
import kotlinx.coroutines.coroutineScope

/**
 * PageAdUseCaseLambda
 *
 * Bumps the controller's state version and inserts the page ad through repository.updatePagesWithAdsUseCase.
 */
internal class PageAdUseCaseLambda(
    private val repository: StoriesAdsController,
    private val adResult: Ad,
    private val page: Page,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The increment comes before the insert, so the version changes even when the insert
        // throws.
        repository.stateVersion++
        coroutineScope {
            InsertPageIntoStory(
                adResult,
                page,
                repository.updatePagesWithAdsUseCase,
                false,
                null
            )()
        }
    }
}
