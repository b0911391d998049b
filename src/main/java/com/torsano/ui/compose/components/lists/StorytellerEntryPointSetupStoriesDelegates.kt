package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 *  Pass the list delegate to the stories view model
 */
private suspend fun StorytellerStoriesEntryPointViewModel.setupStoriesDelegates(
    storiesDelegate: StorytellerListViewDelegate?
) {
    // A null delegate is passed to setupDelegates unchanged.
    setupDelegates(storiesDelegate)
}
