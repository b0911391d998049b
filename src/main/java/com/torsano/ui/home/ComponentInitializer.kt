/*
 * Maps any AppComponent to a LazyPresenterPair built from the global AppContainer's
 * storyPresenterProvider, ignoring the component passed in.
 */
package com.torsano.ui.home

import app.factories.AppComponent
import app.factories.LazyPresenterPair
import injection.AppContainer

internal object ComponentInitializer : (AppComponent) -> LazyPresenterPair {

    override fun invoke(rememberComponent: AppComponent): LazyPresenterPair {
        return LazyPresenterPair(
            AppContainer.appComponent.storyPresenterProvider
        )
    }
}
