package com.torsano.data

import app.clips.data.ClipsRepository
import app.ads2.StorytellerController as StoriesController
import di.DependencyGraph

internal class ConfigProvider(private val controller: StoriesController) : () -> ClipsRepository {
    /**
     * The cast fails if the component is not DependencyGraph; the repository is fetched anew on each
     * call.
     */
    override fun invoke(): ClipsRepository = (controller.dependencyGraphLazy.value as DependencyGraph)
        .repositoryFactory.get()
}
