/*
 * Retry callback that sets the view model's UI state to ReadyState synchronously and then runs
 * OpenSheetEventCoroutine in viewModelScope, so the work outlives the composition that triggered
 * it.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.singleton.InstantSheetState
import state.singleton.InstantSheetViewModel

internal class SheetDismissAction(
    private val viewModel: InstantSheetViewModel,
    private val bottomSheetId: String,
    private val openedReason: OpenedReason
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { InstantSheetState.ReadyState }
        viewModel.viewModelScope.launch {
            OpenSheetEventCoroutine(viewModel, bottomSheetId, openedReason)
        }
    }
}
