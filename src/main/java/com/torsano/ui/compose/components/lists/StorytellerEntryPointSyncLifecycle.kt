package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import kotlinx.coroutines.flow.update

/**
 * Set the current lifecycle state in the view model
 */
private suspend fun StorytellerEntryPointViewModel.syncLifecycleState(
    lifecycleState: State<Lifecycle.State>
) {
    // update the current state
    lifecycleState.value.also { state ->
        this.lifecycleState.update { state }
    }
}
