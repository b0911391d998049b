package com.torsano.data

import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

/**
 * Requests a story ad and stores it as the loader's story ad.
 */
internal suspend fun storyRefreshCoroutine(
    repository: AdsBetweenLoader,
    story: Story,
    position: Int,
    categories: List<String>,
) {
    val ad = repository.loadAdsBetweenStoriesUseCase.requestStoryAd(story, position, categories)
    // This writes the plain story slot. If the request throws, the previous value is kept.
    repository.storyAd = ad
}
