/*
 * When invoked with no arguments, stores the captured list delegate on the clips view model and
 * replaces any delegate it held before.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate

private class ClipsListDelegateAssigner(
    private val viewModel: StorytellerClipsEntryPointViewModel,
    private val delegate: StorytellerListViewDelegate
) : () -> Unit {

    override fun invoke() {
        // assign delegate
        viewModel.listDelegate = delegate
    }
}
