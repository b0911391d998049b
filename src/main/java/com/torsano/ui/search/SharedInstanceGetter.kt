package com.torsano.ui.search

import di.DependencyGraph as AppContainer

object SharedInstanceGetter : Function0<Any> {
    override fun invoke(): Any {
        // Returns the provider itself, not an instance, so callers must call get().
        return AppContainer.getInstance().datasourceManager
    }
}
