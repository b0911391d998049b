/*
 * Wraps a reload as a no-argument function object: invoking it forwards the stored view model,
 * page key, state list and coroutine scope to the top-level reloadData function, so a caller can
 * hold the reload without knowing its inputs.
 */
package com.torsano.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.services.StorytellerCoroutineScope
import app.home2.HomeViewModel

class ReloadDataAction(
    private val homeController: HomeViewModel,
    private val pageKey: String,
    private val stateHolder: SnapshotStateList<*>,
    private val scope: StorytellerCoroutineScope,
) : () -> Unit {

    override fun invoke() {
        reloadData(
            homeController,
            pageKey,
            stateHolder,
            scope
        )
    }
}
