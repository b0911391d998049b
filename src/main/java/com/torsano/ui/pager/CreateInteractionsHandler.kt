/*
 * Builds a new interaction handler on each call from the repository factory in the view model's
 * component.
 */
package com.torsano.ui.pager

import app.storyteller.interactions.StoryInteractionHandler
import app.factories.AppComponent2
import app.pager.StoryViewModel

/**
 * Creates the interaction handler from the view model's component.
 */
class CreateInteractionsHandler(private val viewModel: StoryViewModel) :
    () -> StoryInteractionHandler {
    override fun invoke(): StoryInteractionHandler {
        // Throws ClassCastException if appComponent is not an AppComponent2.
        return StoryInteractionHandler(
            (viewModel.appComponent as AppComponent2)
                .module
                .repositoryFactory
                .get()
        )
    }
}
