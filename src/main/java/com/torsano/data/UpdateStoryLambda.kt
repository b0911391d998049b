package com.torsano.data

import com.torsano.domain.entities.stories.Story
import app.ads2.AdsBetweenLoader

/**
 * Forwards the captured story, position and categories to the loader's story ad request.
 */
internal class UpdateStoryLambda(private val repository: AdsBetweenLoader, private val story: Story, private val position: Int, private val categories: List<String>) : () -> Unit {
    /**
     * The arguments are fixed when the lambda is built, so every call repeats the same story ad
     * request.
     */
    override fun invoke() = repository.loadStoryAds(story, position, categories)
}
