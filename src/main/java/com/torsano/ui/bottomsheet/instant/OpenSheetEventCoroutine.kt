/*
 * Looks up a sheet by id and sets the view model's UI state to Success with the model, or to
 * EmptyState when the lookup returns null. An opened-sheet activity is reported only on success.
 */
package com.torsano.ui.bottomsheet.instant

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity

import app.bottomsheet2.BottomSheetRepository
import app.interactions.UserActivityReporterImpl
import state.singleton.InstantSheetState
import state.singleton.InstantSheetViewModel

import kotlinx.coroutines.flow.update

suspend fun OpenSheetEventCoroutine(
    viewModel: InstantSheetViewModel,
    sheetId: String,
    reason: OpenedReason
) {
    val model = (viewModel.sheetService.repository as BottomSheetRepository)
        .getBottomSheetById(id = sheetId)
    if (model != null) {
        // The UI state moves to Success before the activity is reported. In the report, a null id
        // becomes an empty string and viewMode is taken from sheetHeight.size().
        viewModel.uiState.update { InstantSheetState.Success(model) }
        (viewModel.activityReporter as UserActivityReporterImpl).report(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.OPENED_SHEET,
                sheetId = model.id ?: "",
                viewMode = model.sheetHeight.size(),
                sheetSlug = model.title,
                openedReason = reason.serializedValue,
                origin = viewModel.origin
            )
        )
    } else {
        viewModel.uiState.update { InstantSheetState.EmptyState }
    }
}
