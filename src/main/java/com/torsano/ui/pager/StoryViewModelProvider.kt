package com.torsano.ui.pager

import app.pager.StoryFragment
import viewmodel.ViewModelFactory

/**
 * Builds the factory for the story view model from the fragment's arguments and scope.
 */
class StoryViewModelProvider(
    private val fragment: StoryFragment,
) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {

        // Each lazy value is read here, so story id, playback mode and config resolve when the
        // factory is requested.
        return ViewModelFactory(
            fragment.configProvider.value,
            fragment.storyIdLazy.value,
            fragment.storyPagerViewModel,
            fragment.playbackMode.value,
            fragment.configProvider.value,
        )
    }
}
