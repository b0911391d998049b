package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

/**
 * Forwards the captured story, page, position and categories to the loader's page category ad request.
 */
internal class UpdatePageLambda(private val repository: AdsBetweenLoader, private val story: Story, private val page: Page, private val position: Int, private val categories: List<String>) : () -> Unit {
    /**
     * The arguments are fixed when the lambda is built, so every call repeats the same page
     * category request.
     */
    override fun invoke() = repository.loadPageCategoryAds(story, page, position, categories)
}
