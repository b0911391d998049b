package com.torsano.cliprefactoring.presentation.clip.tabs

import categorysettings.CategorySettings
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update
import app.clip.viewmodel2.ClipViewModel

/**
 * Loads the category settings into the UI state, falling back to empty settings on failure.
 */
internal suspend fun loadCategorySettings(viewModel: ClipViewModel) {
    val result = viewModel.clipAdsRepository.remote.getCategorySettings()
    // A failure still writes settings, replacing any earlier value with CategorySettings(null)
    // rather than keeping it.
    val settings = when (result) {
        is OperationResult.Success -> result.value
        is OperationResult.Failure -> CategorySettings(null)
    }
    viewModel.uiStateFlow.update { it.copy(categorySettings = settings) }
}
