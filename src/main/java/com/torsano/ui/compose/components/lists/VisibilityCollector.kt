/*
 * Reacts to visibility values from a flow: each true value sets the loading flag, fetches tiles
 * from index 0, then clears loading in both the flag and the view model; false values do nothing.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.tiles.TileSource

class VisibilityCollector(
    val state: TileSource,
    val viewModel: StorytellerEntryPointViewModel,
    val loading: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(visible: Boolean) {
        onVisibilityChanged(visible)
    }

    private suspend fun onVisibilityChanged(visible: Boolean) {
        if (!visible) return
        loading.value = true

        try {
            state.fetchTilesAt(0)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.loggingService.info("${viewModel::class.java.simpleName} Error: $e", "Storyteller")
        } finally {
            loading.value = false
            viewModel.clearLoading()
        }
    }
}
