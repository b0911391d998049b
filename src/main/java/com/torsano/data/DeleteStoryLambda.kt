package com.torsano.data

import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

/**
 * Forwards the captured story, position and categories to the loader's story category ad request.
 */
internal class DeleteStoryLambda(private val repository: AdsBetweenLoader, private val story: Story, private val position: Int, private val categories: List<String>) : () -> Unit {
    /**
     * This requests the category variant of the story ad. The arguments are fixed when the lambda
     * is built.
     */
    override fun invoke() = repository.loadStoryCategoryAds(story, position, categories)
}
