/*
 * Builds a ClipTvAnalyticsServiceImpl from the component's clip interaction, the app container's
 * activity tracker and the view model's collection id.
 */
package com.torsano.ui.tv

import app.timing.ClipTvAnalyticsServiceImpl
import app.clips4.ClipViewModel
import app.factories.AppComponent2

class ClipTvViewModelProvider(private val viewModel: ClipViewModel) : () -> ClipTvAnalyticsServiceImpl {

    override fun invoke(): ClipTvAnalyticsServiceImpl {
        val interaction = (viewModel.component as AppComponent2).clipInteraction.get()
        val tracker = (viewModel.component as AppComponent2).appContainer.activityTracker.get()
        // Each call constructs a fresh instance, and nothing is cached here.
        return ClipTvAnalyticsServiceImpl(
            interaction,
            tracker,
            viewModel.collectionId
        )
    }
}
