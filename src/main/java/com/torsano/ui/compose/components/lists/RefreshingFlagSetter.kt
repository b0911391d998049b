/*
 * Sets the view model's isRefreshing flag to true when invoked; this code never sets it back to
 * false.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class RefreshingFlagSetter(
    private val viewModel: StorytellerEntryPointViewModel
) : ()-> Unit {

    override fun invoke() {
        viewModel.isRefreshing = true
    }
}
