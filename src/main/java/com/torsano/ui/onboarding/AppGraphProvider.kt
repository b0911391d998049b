/*
 * Wraps a lookup of the dependency graph singleton in a Provider, so the lookup happens at each
 * get() call rather than when the Provider is created.
 */
package com.torsano.ui.onboarding

import app.ads2.StoryRepository
import di.DependencyGraph
import javax.inject.Provider

internal object AppGraphProvider : () -> Provider<StoryRepository> {
    override fun invoke(): Provider<StoryRepository> {
        return Provider { DependencyGraph.getInstance().datasourceManager.get() }
    }
}
