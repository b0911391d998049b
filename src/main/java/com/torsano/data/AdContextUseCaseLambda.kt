package com.torsano.data

import ads.Ad
import app.ads2.StoriesAdsController
import com.torsano.domain.usecases.data.InsertAdIntoStories
import kotlinx.coroutines.coroutineScope

/**
 * AdContextUseCaseLambda
 *
 * Bumps the controller's state version and inserts the ad through repository.updateStoriesWithAdsUseCase.
 */
internal class AdContextUseCaseLambda(
    private val repository: StoriesAdsController,
    private val adResult: Ad,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The version is bumped before the insert runs. coroutineScope returns once the insert and
        // its children finish.
        repository.stateVersion++
        coroutineScope { InsertAdIntoStories(adResult, repository.updateStoriesWithAdsUseCase, null, false)() }
    }
}
