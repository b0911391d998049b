package com.torsano.ui.pager

import android.media.AudioManager
import app.pager.StoryAudioFocusManager
import kotlinx.coroutines.delay

/**
 * Waits 200 ms and then abandons the stored audio focus request.
 */
class AudioFocusReleaseTask(
    /** Owner providing AudioManager and focus request */
    private val owner: StoryAudioFocusManager
) {
    /**
     * Executes the delayed release.
     */
    suspend operator fun invoke() {
        // Wait briefly before releasing focus
        delay(200L)
        // Get the AudioManager instance for abandoning focus
        val audioManager = owner.audioManagerLazy.value as AudioManager
        // Abandon the audio focus using the stored request
        audioManager.abandonAudioFocusRequest(owner.focusRequest)
    }
}
