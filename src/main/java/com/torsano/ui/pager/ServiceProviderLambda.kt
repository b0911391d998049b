package com.torsano.ui.pager

import app.factories.AppComponent2
import app.factory.StoryShareHelper
import app.pager.StoryPageViewModel

/**
 * Retrieves the [StoryShareHelper] from the session provider.
 *
 * @property viewModel The page view model containing session provider.
 */
class ServiceProviderLambda(private val viewModel: StoryPageViewModel) : Function0<StoryShareHelper> {
    /**
     * Retrieves the helper from the session provider.
     *
     * @return The [StoryShareHelper] instance.
     */
    override fun invoke(): StoryShareHelper {
        // Cast provider to access the component's services
        val component = viewModel.sessionProvider as AppComponent2
        // Return provider from component's module
        return component.reportBuilder.get() as StoryShareHelper
    }
}
