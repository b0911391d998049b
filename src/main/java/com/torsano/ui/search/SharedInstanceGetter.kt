package com.torsano.ui.search

import app.container.AppContainer

object SharedInstanceGetter : Function0<Any> {
    override fun invoke(): Any {
        // Returns the provider itself, not an instance, so callers must call get().
        return AppContainer.getInstance().scopeManagerProvider
    }
}
