package com.torsano.ui.bottomsheet.instant

import di.DependencyGraph
import app.factories.ReaderDependencies

internal class ComponentFactory(
    private val analyticsContext: HashMap<String, Any>?
) : (DependencyGraph) -> ReaderDependencies {
    /**
     * The component argument is not read; dependencies are always built from the DependencyGraph
     * singleton's component.
     */
    override fun invoke(component: DependencyGraph): ReaderDependencies {
        return ReaderDependencies(
            DependencyGraph.getInstance(),
            analyticsContext
        )
    }
}
