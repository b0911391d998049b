package com.torsano.cliprefactoring.presentation.clip.tabs

import app.ads.ClipEventSnapshot
import app.clip.viewmodel2.ClipViewModel

/**
 * Posts a snapshot of the current clip's event data to the view model's navigator.
 */
internal fun reportClipEvent(viewModel: ClipViewModel) {
    // Nothing is posted when there is no current clip; mute state is read now, not when delivered.
    viewModel.uiState.value.currentClip?.let { clip ->
        viewModel.navigator.post(
            ClipEventSnapshot(
                clip,
                viewModel.clipKey,
                viewModel.getClipDuration(),
                viewModel.searchQuery,
                viewModel.globalMuteState.isMuted.value,
                viewModel.extras,
            ),
        )
    }
}
