package com.torsano.ui.pager

import di.DependencyGraph as AppComponent2
import app.ads2.StorytellerDataSource

class ServiceProvider(
    private val host: StoryPagerBaseActivity
) {
    operator fun invoke(): StorytellerDataSource {
        // The cast throws ClassCastException unless the component is an AppComponent2.
        val appComponent = (host.appComponentLazy) as AppComponent2

        val apiService = appComponent.apiService.get()
        return apiService
    }
}
