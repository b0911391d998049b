package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import app.clip.viewmodel2.ClipViewModel
import kotlinx.coroutines.launch

internal class RestartLoadJobAction(
    private val viewModel: ClipViewModel,
) : () -> Unit {

    /**
     * Audio focus is requested before loading starts again.
     */
    override fun invoke() {
        viewModel.audioFocusController.requestFocus()
        // Replace any running load job with a fresh one.
        viewModel.collectJob?.cancel()
        // The new job is stored so that a later restart or ClearLoadJobAction can cancel it.
        viewModel.collectJob = viewModel.viewModelScope.launch {
            // The card events of the screen's action manager: a sheet to show.
            ClipTabsCollectRoutine(viewModel)()
        }
    }
}
