/*
 * Reads the view model's sessionStore as AppComponent2 and returns its onboardingProvider's result
 * as a StoriesViewModel, calling get on every invoke.
 */
package com.torsano.ui.pager

import app.factories.AppComponent2
import app.interactions.StoriesViewModel
import app.pager.StoryViewModel

class ResolveStoriesLambda(private val viewModel: StoryViewModel) : () -> StoriesViewModel {
    override fun invoke(): StoriesViewModel {
        val onboardingProvider = (viewModel.sessionStore as AppComponent2).onboardingProvider
        return onboardingProvider.get() as StoriesViewModel
    }
}
