/*
 * Suspend extension that collects the view model's loadingFlow with a VisibilityCollector bound to
 * the tile source and loading state. It suspends until that collection ends.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import app.tiles.TileSource
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private suspend fun StorytellerEntryPointViewModel.observeLoading(
    tileSource: TileSource,
    loadingState: MutableState<Boolean>
) {
    // watch global loading state
    loadingFlow.collect(
        VisibilityCollector(
            state = tileSource,
            viewModel = this,
            loading = loadingState
        )
    )
}
