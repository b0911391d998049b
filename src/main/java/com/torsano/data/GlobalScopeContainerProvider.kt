package com.torsano.data

import app.di5.Dependencies
import di.DependencyGraph

internal object GlobalScopeContainerProvider : () -> Dependencies {

    override fun invoke(): Dependencies {
        // getInstance() fails while the SDK's graph is not initialized.
        return DependencyGraph.getInstance()
    }
}
