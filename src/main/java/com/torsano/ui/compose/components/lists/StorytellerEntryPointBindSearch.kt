package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

/**
 *  Connect the search input and the list delegate to the view model
 */
private suspend fun StorytellerEntryPointViewModel.bindSearchDelegate(
    search: SearchInput?,
    delegate: StorytellerListViewDelegate?
) {
    // connect search to delegate (if configured)
    search?.let {
        // Without a search input nothing is bound, even when a delegate is given.
        bindSearch(it, delegate)
    }
}
