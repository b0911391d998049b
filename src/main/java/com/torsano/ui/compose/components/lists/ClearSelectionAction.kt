/*
 * No-argument callback that clears the view model's selection each time it is invoked.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class ClearSelectionAction(
    private val viewModel: StorytellerEntryPointViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.clearSelection()
    }
}
