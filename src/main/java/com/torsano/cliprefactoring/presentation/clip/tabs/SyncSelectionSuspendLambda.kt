/*
 * Reacts to a selected model that may be null. A non-null value becomes the selected clip at once.
 * Otherwise the clip is loaded by one of three routes, chosen by dismissOnly and then autoPlay.
 * The autoPlay route repeats the fetch done by RefreshLambda: it shows loading, then publishes
 * either the fetched clip or a content-not-found error through uiStateFlow.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.clip.viewmodel2.ClipViewModel

internal class SyncSelectionSuspendLambda(
    private val dismissOnly: Boolean,
    private val viewModel: ClipViewModel,
) : suspend (clip2.BraneTraModel?) -> Unit {
    override suspend fun invoke(value: clip2.BraneTraModel?) {
        // The order of checks sets priority: a non-null value wins over both flags, and
        // dismissOnly wins over autoPlay. Example: null with dismissOnly true calls
        // loadClip(false) and does no fetch.
        if (value != null) {
            viewModel.uiStateFlow.update {
                it.copy(loadingVisible = false, errorVisible = false, selectedClip = value)
            }
        } else if (dismissOnly) {
            // Called here without launching a new coroutine, unlike the two branches below.
            viewModel.loadClip(false)
        } else if (viewModel.autoPlay) {
            // No selection yet: fetch the clip and publish loading, success or error state
            viewModel.viewModelScope.launch {
                viewModel.uiStateFlow.update {
                    it.copy(loadingVisible = true, errorVisible = false)
                }
                val result = viewModel.clipCache.fetchClip(viewModel.clipKey, viewModel.startClipId)
                // A successful fetch stores the result as selectedClip and hides the loading and
                // error flags.
                if (result is OperationResult.Success) {
                    viewModel.uiStateFlow.update {
                        it.copy(loadingVisible = false, errorVisible = false, selectedClip = result.value)
                    }
                }
                // Every failure becomes ContentNotFoundError, and loading is cleared on both
                // outcomes.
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
            // Launched in viewModelScope, so invoke does not wait for the fallback load.
            viewModel.viewModelScope.launch {
                loadFallback(viewModel)
            }
        }
    }
}
