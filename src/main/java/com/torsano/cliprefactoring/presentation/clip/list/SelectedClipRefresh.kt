/*
 * Reloads the selected clip by reading the state at call time and passing its current clip id, or
 * null when there is no current clip.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.State
import clips.ClipsUiState
import clips.ClipsViewModel

class SelectedClipRefresh(
    private val viewModel: ClipsViewModel,
    private val selectedClipState: State<ClipsUiState>
) : () -> Unit {
    override fun invoke() {
        viewModel.loadClip(selectedClipState.value.currentClip?.id)
    }
}
