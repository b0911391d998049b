package com.torsano.data

import app.di5.Dependencies
import app.factories.ComponentHolder2
import startup.AppContainer

internal object GlobalScopeContainerProvider : () -> Dependencies {

    override fun invoke(): Dependencies {
        // Called first, so the container is only read after AppContainer initialization.
        AppContainer.ensureInitialized()
        return ComponentHolder2.storytellerGlobalScopeContainer
    }
}
