/*
 * Moves the controller into a non-user-initiated pause for a clip, releasing that clip from the
 * story player before the state changes.
 */
package com.torsano.ui.tv.videopager

import com.torsano.domain.clips.entities.Clip
import ui.state.PauseState
import ui.state.ClipPlaybackController

internal class MarkClipLoadingAction(
    private val viewModel: ClipPlaybackController,
    private val clip: Clip
) {
    operator fun invoke() {
        // If the controller is already paused, nothing is released and the existing pause state,
        // including its user-initiated flag, is kept.
        if (viewModel.playbackState.value !is PauseState) {
            viewModel.storyPlayer.release(clip.id)
            viewModel.playbackState.value = PauseState(/* isUserInitiated = */ false)
        }
    }
}
