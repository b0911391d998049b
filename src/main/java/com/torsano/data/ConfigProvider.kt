package com.torsano.data

import app.clips.data.ClipsRepository
import app.ads2.StorytellerController as StoriesController
import di.DependencyGraph as AppComponent2

internal class ConfigProvider(private val controller: StoriesController) : () -> ClipsRepository {
    /**
     * The cast fails if the component is not AppComponent2; the repository is fetched anew on each
     * call.
     */
    override fun invoke(): ClipsRepository = (controller.defaultThemeLazy.value as AppComponent2)
        .repositoryFactory.get()
}
