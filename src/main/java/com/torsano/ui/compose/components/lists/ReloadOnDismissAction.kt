/*
 * No-argument callback that hands each invocation to the view model's reloadOnDismissPlayer
 * without checking anything first.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class ReloadOnDismissAction(
    private val viewModel: StorytellerEntryPointViewModel
) : ()-> Unit {

    override fun invoke() {
        viewModel.reloadOnDismissPlayer()
    }
}
