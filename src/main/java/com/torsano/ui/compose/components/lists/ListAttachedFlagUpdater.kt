/*
 * Stores the attached flag in the given Compose state first, then copies that stored value to the
 * view model's isListAttached.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private class ListAttachedFlagUpdater(
    private val viewModel: StorytellerEntryPointViewModel,
    private val flagState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(attached: Boolean) {
        flagState.value = attached

        // notify on attach change
        viewModel.isListAttached = flagState.value
    }
}
