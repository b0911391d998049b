package com.torsano.ui.pager

import app.pager.StoryViewModel
import app.factories.AppComponent2
import app.ads2.StoryNavigator

/**
 * Resolves the story navigator from the view model's component.
 */
class ResolveStoryRepository(private val viewModel: StoryViewModel) : () -> StoryNavigator {
    /**
     * The view model's component must be an AppComponent2, or this cast throws.
     */
    override fun invoke(): StoryNavigator =
        (viewModel.appComponent as AppComponent2).storyNavigatorProvider.get()
}
