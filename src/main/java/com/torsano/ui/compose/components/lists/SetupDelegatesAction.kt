/*
 * Passes the captured delegate, which may be null, to the stories view model's setupDelegates each
 * time it is invoked.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate

private class SetupDelegatesAction(
    private val viewModel: StorytellerStoriesEntryPointViewModel,
    private val delegate: StorytellerListViewDelegate?
) : ()-> Unit {

    override fun invoke() {
        viewModel.setupDelegates(delegate)
    }
}
