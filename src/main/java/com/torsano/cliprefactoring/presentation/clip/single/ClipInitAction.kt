/*
 * As a no-argument callback, it updates bookmark state through a reducer unless clip likes are
 * disabled. It then starts the visibility coroutine in the view model's scope.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.Storyteller
import com.torsano.domain.entities.isClipLikesDisabled
import app.clip.state.ClipViewModel
import app.clip.state.updateState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class ClipInitAction(
    private val viewModel: ClipViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            if (!Storyteller.isClipLikesDisabled) {
                updateState(uiState, BookmarkStateReducer(viewModel = viewModel))
            }

            // This runs in both cases, after any state update.
            viewModelScope.launch { ClipVisibilityCoroutine(viewModel = viewModel)() }
        }
    }
}
