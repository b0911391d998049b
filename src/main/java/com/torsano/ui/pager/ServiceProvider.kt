package com.torsano.ui.pager

import app.factories.AppComponent2
import app.ads2.StorytellerDataSource

class ServiceProvider(
    private val host: StoryPagerBaseActivity
) {
    operator fun invoke(): StorytellerDataSource {
        // The cast throws ClassCastException unless the component is an AppComponent2.
        val appComponent = (host.appComponentLazy.value) as AppComponent2

        val apiService = appComponent.apiService.get()
        return apiService
    }
}
