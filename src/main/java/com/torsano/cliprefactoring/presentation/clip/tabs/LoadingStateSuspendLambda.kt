/*
 * A suspending setter that writes the given flag into the wantedForceRefresh field of the view
 * model's UI state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.flow.update
import app.clip.viewmodel2.ClipViewModel

internal class LoadingStateSuspendLambda(
    private val viewModel: ClipViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        // update retries the copy if the state changes at the same time, so the other fields are
        // kept.
        viewModel.uiStateFlow.update { it.copy(wantedForceRefresh = enabled) }
    }
}
