/*
 * Suspend extension that replaces the clips view model's list delegate with the given delegate.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate

private suspend fun StorytellerClipsEntryPointViewModel.assignClipsDelegate(
    delegate: StorytellerListViewDelegate
) {
    // assign delegate
    listDelegate = delegate
}
