/*
 * Captures a story, page, index and items now and forwards them to the presenter's loadPageAds
 * each time this no-argument function is invoked.
 */
package com.torsano.data

import app.ads2.AdsBetweenLoader
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

internal class ShowPageAction(
    private val presenter: AdsBetweenLoader,
    private val story: Story,
    private val page: Page,
    private val index: Int,
    private val items: List<String?>,
) : () -> Unit {
    override fun invoke() {
        presenter.loadPageAds(story, page, index, items)
    }
}
