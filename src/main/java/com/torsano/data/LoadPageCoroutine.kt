package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

/**
 * Requests a page ad and stores it as the loader's page category ad.
 */
internal suspend fun loadPageCoroutine(
    repository: AdsBetweenLoader,
    story: Story,
    page: Page,
    position: Int,
    categories: List<String>,
) {
    val ad = repository.loadAdsBetweenPagesUseCase.requestPageAd(story, page, position, categories)
    // The value is assigned only after the request returns. If the request throws, the previous
    // category page ad stays in place.
    repository.pageCategoryAd = ad
}
