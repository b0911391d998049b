/*
 * Looks up a StoriesViewModel in the controller's dependency graph each time it is invoked.
 */
package com.torsano.data

import app.ads2.StorytellerController
import di.DependencyGraph
import app.interactions.StoriesViewModel

internal class ReaderProvider(
    private val lazyContainer: StorytellerController,
) : () -> StoriesViewModel {

    override fun invoke(): StoriesViewModel {
        val holder = lazyContainer.dependencyGraphLazy.value as DependencyGraph
        // Nothing is cached here; every call asks onboardingProvider again.
        return holder.onboardingProvider.get()
    }
}
