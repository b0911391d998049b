/*
 * Collects the indices of on-screen items of a row or grid tile list into a ComposeFlowCollector,
 * together with a remembered index set and the entry-point view model; snapshotFlow re-reads
 * layout info and emits each changed set.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import ui.compose.collector.ComposeFlowCollector
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import app.tiles.TileSource

@Composable
fun TrackVisibleItems(
    state: TileSource,
    entryPointViewModel: StorytellerEntryPointViewModel
) {

    // Remembered so the set survives recomposition; it starts empty.
    val visibleItems = remember { mutableStateOf(emptySet<Int>()) }

    // Indices of the items currently laid out on screen; other state types are not tracked.
    val visibleItemsFlow = when (state) {
        is StorytellerRowState -> snapshotFlow {
            state.listState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
        }
        is StorytellerGridState -> snapshotFlow {
            state.lazyGridState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
        }
        else -> return
    }

    // Keyed on state, so passing a different list state restarts collection; leaving composition
    // cancels it.
    LaunchedEffect(state) {
        visibleItemsFlow.collect(ComposeFlowCollector(0, visibleItems, entryPointViewModel))
    }
}
