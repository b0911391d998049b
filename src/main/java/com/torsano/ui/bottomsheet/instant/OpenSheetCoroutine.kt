/*
 * Starts opening a sheet by setting the UI state to ReadyState at once, then running the lookup in
 * OpenSheetEventCoroutine on the view model's scope.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.lifecycle.viewModelScope

import com.torsano.domain.entities.OpenedReason

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import state.singleton.InstantSheetState
import state.singleton.InstantSheetViewModel

fun OpenSheetCoroutine(
    viewModel: InstantSheetViewModel,
    sheetId: String,
    reason: OpenedReason
) {
    viewModel.uiState.update { InstantSheetState.ReadyState }
    // The launch returns immediately, so ReadyState stays visible until the lookup finishes.
    viewModel.viewModelScope.launch {
        OpenSheetEventCoroutine(
            viewModel = viewModel,
            sheetId = sheetId,
            reason = reason
        )
    }
}
