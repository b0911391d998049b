/*
 * Deferred action that, when invoked, calls loadStoryCategoryAds on AdsBetweenLoader with the held
 * story, index and item list.
 */
package com.torsano.data

import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

internal class StoryItemsAction(
    private val repository: AdsBetweenLoader,
    private val story: Story,
    private val index: Int,
    private val items: List<String>
) : () -> Unit {
    override fun invoke() {
        repository.loadStoryCategoryAds(story, index, items)
    }
}
