/*
 * Writes one isFeedEmpty value into the view model's UI state flow, so every other field in the
 * state stays as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlin.jvm.internal.Lambda
import app.clip.viewmodel2.ClipViewModel

internal class ClipsStateUpdater(private val viewModel: ClipViewModel) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(isEmpty: Boolean) {
        val stateFlow = viewModel.uiStateFlow
        while (true) {
            val prev = stateFlow.value
            // A failed compare-and-set means another writer changed the state, so the loop
            // re-reads and retries.
            if (stateFlow.compareAndSet(prev, prev.copy(isFeedEmpty = isEmpty))) {
                return
            }
        }
    }

}
