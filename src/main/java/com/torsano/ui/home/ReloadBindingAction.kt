/*
 * Captures a view model, home id, snapshot state map and coroutine scope, and on each call passes
 * them to reloadData, so a reload can be triggered without arguments.
 */
package com.torsano.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import app.home2.HomeViewModel

class ReloadBindingAction(
    private val state: HomeViewModel,
    private val homeId: String,
    private val snapshot: SnapshotStateMap<String, Any?>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        val home = state
        val id = homeId
        val cache = snapshot
        val coroutineScope = scope
        reloadData(home, id, cache, coroutineScope)
    }
}
