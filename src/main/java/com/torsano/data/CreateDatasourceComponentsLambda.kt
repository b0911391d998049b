/*
 * A zero-argument function object that, each time it is invoked, builds a new StoriesAdsController
 * from the collaborators the StorytellerDataSource currently exposes. Each call reads the
 * datasource properties again.
 */
package com.torsano.data

import app.ads2.StoriesAdsController
import app.ads2.StorytellerDataSource

/**
 * Builds a new [StoriesAdsController] from the collaborators held by the datasource.
 */
internal class CreateDatasourceComponentsLambda(private val repository: StorytellerDataSource) : () -> StoriesAdsController {
    override fun invoke(): StoriesAdsController {
        // The controller's main argument receives backgroundScope, and StoryIdCollector runs
        // result handling inside withContext(main), so that context is where those updates
        // execute.
        return StoriesAdsController(
            storiesDataModel = repository.storiesDataModel,
            main = repository.backgroundScope,
            loadAdsBetweenStoriesUseCase = repository.loadAdsBetweenStoriesUseCase,
            loadAdsBetweenPagesUseCase = repository.loadAdsBetweenPagesUseCase,
            updateStoriesWithAdsUseCase = repository.updateStoriesWithAdsUseCase,
            updatePagesWithAdsUseCase = repository.updatePagesWithAdsUseCase,
            shouldRequestAdForStoryUseCase = repository.shouldRequestAdForStoryUseCase,
            shouldRequestAdForPageUseCase = repository.shouldRequestAdForPageUseCase,
            settingRepository = repository.settingsRepository,
            betweenStoryPagesAdsCounter = repository.betweenStoryPagesAdsCounter,
            cleanAdsUseCase = repository.cleanStoriesAdsUseCase,
            adsCachedStorage = repository.adsCachedStorage,
        )
    }
}
