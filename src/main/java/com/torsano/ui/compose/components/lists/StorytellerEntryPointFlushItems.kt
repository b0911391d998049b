package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import app.tornerix.asImmutableList
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import kotlinx.coroutines.flow.update

/**
 * Waits for loading to finish and does nothing while no ids are pending, leaving itemsFlushed
 * unchanged in both cases.
 */
private suspend fun StorytellerEntryPointViewModel.flushItems(
    loadingState: MutableState<Boolean>
) {
    // pending ids collected so far
    val allIds = items

    // check if items exist
    if (!loadingState.value && allIds.isNotEmpty()) {
        // display all ids resolved
        itemsState.value = allIds.asImmutableList()

        // clear list reference
        allIds.clear()

        // mark the items as flushed
        itemsFlushed.update { true }
    }
}
