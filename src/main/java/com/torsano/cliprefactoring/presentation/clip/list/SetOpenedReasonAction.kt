/*
 * Writes an opened reason into the view model's UI state flow, keeping every other field as it
 * was.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.CoroutineScope

internal class SetOpenedReasonAction(
    val viewModel: BraneTraViewModel,
    val reason: OpenedReason
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If another writer changed the state after the read, compareAndSet fails and the copy is
        // rebuilt from the newer value.
        while (true) {
            val uiState = viewModel.uiStateFlow.value
            if (viewModel.uiStateFlow.compareAndSet(uiState, uiState.copy(openedReason = reason))) break
        }
    }
}
