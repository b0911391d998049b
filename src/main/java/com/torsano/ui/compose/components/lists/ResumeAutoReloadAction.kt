/*
 * Re-applies auto reloading using the delay and the enabled flag already stored on the view model.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class ResumeAutoReloadAction(
    private val viewModel: StorytellerEntryPointViewModel
) : () -> Unit {

    override fun invoke() {
        // restart auto reloading with the stored settings
        val autoReload = viewModel.autoReloadEnabled
        // Still called when autoReloadEnabled is false, in which case enable is passed as false.
        viewModel.setAutoReloading(
            duration = viewModel.autoReloadDelay,
            enable = autoReload
        )
    }
}
