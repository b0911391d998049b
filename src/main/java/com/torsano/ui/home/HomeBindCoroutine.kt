/*
 * Hands the home state a reload action that captures the view model, home id, snapshot state map
 * and scope for later reloads.
 */
package com.torsano.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import app.home2.HomeViewModel

suspend fun HomeBindCoroutine(
    state: StorytellerHomeState,
    viewModel: HomeViewModel,
    homeId: String,
    snapshot: SnapshotStateMap<String, Any?>,
    scope: CoroutineScope
) {
    state.bind(ReloadBindingAction(viewModel, homeId, snapshot, scope))
}
