package com.torsano.ui.pager

import app.pager.StoryFragment
import app.pager.StoryPageViewModel

/**
 * Clears the attachment flag and resets the loading flag of the page view model.
 */
class ClearFlagEmitter(/** Host fragment holding the view model */ private val viewModel: StoryFragment) {
    /**
     * Clears attachment flag and resets loading state.
     *
     * @param flag included to match expected invocation shape
     */
    suspend operator fun invoke(flag: Boolean) {
        // Mark the fragment as detached
        viewModel.isAttached = false
        // Reset loading flag
        val viewModel = viewModel.storyPagerViewModel.value as StoryPageViewModel
        // The flag argument is never read, so loading is always reset to false, and only after
        // isAttached is cleared.
        viewModel.isLoadingFlow.value = false
    }
}
