package com.torsano.data

import app.ads2.StorytellerController
import app.ads2.StorytellerDataSource
import di.DependencyGraph as AppComponent2

internal class StorytellerProvider(
    private val lazyContainer: StorytellerController,
) : () -> StorytellerDataSource {

    override fun invoke(): StorytellerDataSource {
        // Throws ClassCastException if defaultThemeLazy holds anything but an AppComponent2.
        val holder = lazyContainer.defaultThemeLazy.value as AppComponent2
        return holder.apiService.get()
    }
}
