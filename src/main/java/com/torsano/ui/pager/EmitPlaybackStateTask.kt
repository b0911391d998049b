package com.torsano.ui.pager

import app.pager.StoryAudioFocusManager

/**
 * Emits the current playback active state.
 *
 * Pushes playback status updates into the owner's flow.
 */
class EmitPlaybackStateTask(/** Owner holding playback flow and manager */ private val owner: StoryAudioFocusManager) {
    /**
     * Sends current playback state.
     */
    suspend operator fun invoke() {
        // Check if the audio focus manager considers playback active
        val isActive = owner.isPlaybackActive()
        // Emit the boolean playback state into the flow
        owner.playbackStateFlow.emit(isActive)
    }
}
