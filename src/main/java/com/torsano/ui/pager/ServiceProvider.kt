package com.torsano.ui.pager

import di.DependencyGraph
import app.ads2.StorytellerDataSource

class ServiceProvider(
    private val host: StoryPagerBaseActivity
) {
    operator fun invoke(): StorytellerDataSource {
        // The cast throws ClassCastException unless the component is a DependencyGraph.
        val appComponent = (host.appComponentLazy) as DependencyGraph

        val apiService = appComponent.apiService.get()
        return apiService
    }
}
