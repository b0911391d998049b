/*
 * Handles a like toggle by optionally recording it and always applying the liked flag to the UI
 * state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import app.clip.state.ClipViewModel
import clipstate.reduceActions
import com.torsano.Storyteller
import com.torsano.domain.entities.isClipLikesDisabled
import kotlinx.coroutines.launch

class LikeChangeHandler(private val viewModel: ClipViewModel) : (Boolean) -> Unit {
    override fun invoke(liked: Boolean) {
        // When clip likes are disabled this is skipped. Otherwise it runs in viewModelScope, so it
        // may finish after the state change below.
        if (!Storyteller.isClipLikesDisabled()) viewModel.viewModelScope.launch { ClipLikeUpdater(viewModel = viewModel, isLike = liked)() }
        viewModel.uiState.reduceActions(EnabledActionsReducer(liked))
    }
}
