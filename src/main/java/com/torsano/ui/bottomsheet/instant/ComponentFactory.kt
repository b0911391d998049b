package com.torsano.ui.bottomsheet.instant

import di.DependencyGraph as AppComponent
import app.factories.ReaderDependencies

internal class ComponentFactory(
    private val analyticsContext: HashMap<String, Any>?
) : (AppComponent) -> ReaderDependencies {
    /**
     * The component argument is not read; dependencies are always built from the AppContainer
     * singleton's component.
     */
    override fun invoke(component: AppComponent): ReaderDependencies {
        return ReaderDependencies(
            AppComponent.getInstance(),
            analyticsContext
        )
    }
}
