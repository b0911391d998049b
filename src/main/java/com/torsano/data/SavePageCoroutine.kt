package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

/**
 * Requests a page ad and stores it as the loader's page ad.
 */
internal suspend fun savePageCoroutine(
    repository: AdsBetweenLoader,
    story: Story,
    page: Page,
    position: Int,
    categories: List<String>,
) {
    val ad = repository.loadAdsBetweenPagesUseCase.requestPageAd(story, page, position, categories)
    // This writes the plain page slot, not the category slot. If the request throws, the old value
    // is kept.
    repository.pageAd = ad
}
