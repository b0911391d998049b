/*
 * Deferred action that, when invoked, asks AdsBetweenLoader to load page ads for the held story,
 * page, index and item list.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

internal class PageRefreshAction(
    private val repository: AdsBetweenLoader,
    private val story: Story,
    private val page: Page,
    private val index: Int,
    private val items: List<String>
) : () -> Unit {
    override fun invoke() {
        repository.loadPageAds(story, page, index, items)
    }
}
