package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipViewModel
import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.update

/**
 * Loads the initial clip feed for the given [SearchInput].
 *
 * On success the resulting feed model is stored in [ClipTabsState.braneTraModel]; on
 * failure [ClipTabsState.isError] is set with [StorytellerError.ContentNotFoundError].
 * State updates go through [MutableStateFlow.update].
 */
class ClipTabsLoadRoutine(
    private val viewModel : ClipViewModel,
    private val searchState: SearchInput,
) {
    /**
     * isError is cleared first, so a retry shows the loading indicator rather than the old error.
     */
    suspend operator fun invoke() {
        viewModel._uiState.update {
            it.copy(isLoading = true, isError = false)
        }

        val event = viewModel.clipFetcher
            .loadClipForSearch(searchState)

        // The failure's own details are dropped, and every failure is reported as
        // ContentNotFoundError. A braneTraModel from an earlier success stays in state, but the
        // isError check comes first.
        when (event) {
            is OperationResult.Success -> {
                viewModel._uiState.update {
                    it.copy(isLoading = false, isError = false, braneTraModel = event.value)
                }
            }

            is OperationResult.Failure -> {
                viewModel._uiState.update {
                    it.copy(isLoading = false, isError = true, error = StorytellerError.ContentNotFoundError)
                }
            }
        }
    }
}
