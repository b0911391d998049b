/*
 * Reads the playback mode from the story fragment's arguments and maps its string to a
 * PlaybackMode through PlaybackModeLookup.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment
import app.playback3.PlaybackModeLookup
import com.torsano.domain.entities.PlaybackMode

class PlaybackModeArgProvider(private val fragment: StoryFragment) : () -> PlaybackMode {
    override fun invoke(): PlaybackMode {
        val bundle = fragment.requireArguments()
        // A missing mode string throws IllegalArgumentException naming the key.
        val serialized = bundle.getString("ARG_PLAYBACK_MODE")
            ?: throw IllegalArgumentException("Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE")
        return PlaybackModeLookup.findByMode(serialized)
    }
}
