package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update
import app.clip.viewmodel2.ClipViewModel

/**
 * Loads the clip feed, marking the UI state as loading and as failed when the
 * request fails.
 */
internal suspend fun loadBraneTra(viewModel: ClipViewModel) {
    // Clears any earlier error before fetching; only a Failure result changes the flags again
    // below.
    viewModel.uiStateFlow.update { it.copy(isLoading = true, isError = false) }
    val result = viewModel.clipDataSource.fetchRemoteClip(viewModel.clipKey, viewModel.startClipId)
    if (result is OperationResult.Failure) {
        viewModel.uiStateFlow.update { it.copy(isError = true, isLoading = false) }
    }
}
