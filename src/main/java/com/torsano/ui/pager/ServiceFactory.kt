/*
 * Asks the fragment's logger provider to observe the story, passing the playerActionsLazy value as
 * scope along with the fragment's logger.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment

class ServiceFactory(
    private val viewModel: StoryFragment,
) {
    operator fun invoke() =
        viewModel.loggerProvider.value.get().observeStory(
            scope = viewModel.playerActionsLazy.value,
            logger = viewModel.logger
        )
}
