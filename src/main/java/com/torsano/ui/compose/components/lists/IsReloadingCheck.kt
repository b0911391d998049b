/*
 * Predicate that returns the view model's isReloading flag, read again on every call rather than
 * captured at construction.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class IsReloadingCheck(
    private val viewModel: StorytellerEntryPointViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        // read flag
        return viewModel.isReloading
    }
}
