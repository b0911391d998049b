/*
 * Starts the visibility coroutine in the view model's scope only while playing and not paused,
 * then checks disabled features in every case.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.clip.state.ClipViewModel

private class ClipCompletionJob(
    private val isPlaying: Boolean,
    private val isPaused: Boolean,
    private val viewModel: ClipViewModel,
) {
    suspend operator fun invoke() {
        if (isPlaying && !isPaused) {
            // The job is launched and not awaited, so the feature check below runs at once.
            viewModel.viewModelScope.launch {
                ClipVisibilityCoroutine(
                    viewModel = viewModel,
                )()
            }
        }
        viewModel.checkDisabledFeatures()
    }
}
