/*
 * Resolves the story repository on demand, reading the datasource manager from the shared
 * dependency graph on every call.
 */
package com.torsano.ui.compose.viewmodel

import app.ads2.StoryRepository
import di.DependencyGraph

internal object StorytellerStoriesDatasourceManagerLambda : () -> StoryRepository {
    override fun invoke(): StoryRepository = DependencyGraph.getInstance().datasourceManager.get()
}
