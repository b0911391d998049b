package com.torsano.data

import clips.ClipsRepository
import core.StoriesController
import app.factories.AppComponent2

internal class ConfigProvider(private val controller: StoriesController) : () -> ClipsRepository {
    /**
     * The cast fails if the component is not AppComponent2; the repository is fetched anew on each
     * call.
     */
    override fun invoke(): ClipsRepository = (controller.storyComponent as AppComponent2)
        .repositoryFactory.get()
}
