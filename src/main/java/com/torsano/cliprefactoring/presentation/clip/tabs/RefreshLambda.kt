/*
 * A no-argument refresh handler. In autoPlay mode it fetches the clip by key and start id inside
 * the view model scope and publishes loading, success or error flags through uiStateFlow.
 * Otherwise it launches loadFallback.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.clip.viewmodel2.ClipViewModel

internal class RefreshLambda(
    private val viewModel: ClipViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Both branches launch in viewModelScope, so invoke returns at once and the work is tied
        // to the view model's lifetime.
        if (viewModel.autoPlay) {
            viewModel.viewModelScope.launch {
                // Shows loading and hides any earlier error before the fetch suspends.
                viewModel.uiStateFlow.update {
                    it.copy(loadingVisible = true, errorVisible = false)
                }
                val result = viewModel.clipCache.fetchClip(viewModel.clipKey, viewModel.startClipId)
                // On success the fetched value becomes selectedClip, and loading and error are
                // both cleared.
                if (result is OperationResult.Success) {
                    viewModel.uiStateFlow.update {
                        it.copy(loadingVisible = false, errorVisible = false, selectedClip = result.value)
                    }
                }
                // Every failure is shown as ContentNotFoundError, whatever its cause.
                if (result is OperationResult.Failure) {
                    viewModel.uiStateFlow.update {
                        it.copy(
                            loadingVisible = false,
                            errorVisible = true,
                            errorKind = StorytellerError.ContentNotFoundError
                        )
                    }
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                loadFallback(viewModel)
            }
        }
    }
}
