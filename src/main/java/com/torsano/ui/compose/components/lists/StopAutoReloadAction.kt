/*
 * Cancels the view model's auto reload job if there is one, drops the job reference, then clears
 * the selection.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class StopAutoReloadAction(
    private val viewModel: StorytellerEntryPointViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.autoReloadJob?.cancel()
        viewModel.autoReloadJob = null
        viewModel.clearSelection()
    }
}
