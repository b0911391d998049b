package com.torsano.ui.compose.viewmodel

import app.ads2.StoryRepository as DatasourceManager
import di.DependencyGraph

internal object StorytellerStoriesDatasourceManagerLambda : () -> DatasourceManager {
    /**
     * Reads the container on each call, so it returns the current instance.
     */
    override fun invoke(): DatasourceManager = DependencyGraph.getInstance().datasourceManager.get()
}
