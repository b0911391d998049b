package com.torsano.ui.pager

import android.media.AudioManager
import app.pager.StoryAudioFocusManager

/**
 * Lambda that fetches the android audio manager.
 *
 * Used by the focus manager to pull [AudioManager] from context when needed.
 */
class AudioManagerProvider(/** Owner giving access to context */ private val owner: StoryAudioFocusManager) : Function0<AudioManager> {
    /**
     * Obtains android audio manager.
     */
    override fun invoke(): AudioManager {
        // Access the system audio service from context
        val manager = owner.context.getSystemService("audio")
        // Return audio manager instance
        return manager as AudioManager
    }
}
