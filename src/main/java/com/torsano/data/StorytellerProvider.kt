/*
 * Returns the StorytellerDataSource by reading apiService from the dependency graph that the
 * controller holds. The lookup is repeated on every invocation.
 */
package com.torsano.data

import app.ads2.StorytellerController
import app.ads2.StorytellerDataSource
import di.DependencyGraph

internal class StorytellerProvider(
    private val lazyContainer: StorytellerController,
) : () -> StorytellerDataSource {

    override fun invoke(): StorytellerDataSource {
        // Throws ClassCastException if dependencyGraphLazy holds anything but a DependencyGraph.
        val holder = lazyContainer.dependencyGraphLazy.value as DependencyGraph
        // No result is cached; each call goes through the provider again.
        return holder.apiService.get()
    }
}
