/*
 * Reads the playback mode string under ARG_PLAYBACK_MODE from the fragment's arguments and
 * converts it to a PlaybackMode through PlaybackModeLookup.findByMode.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.PlaybackMode
import app.playback3.PlaybackModeLookup
import app.pager.flow.PageFragment

internal class PagePlaybackModeArgument(val fragment: PageFragment) : () -> PlaybackMode {
    override fun invoke(): PlaybackMode {
        // A missing string throws IllegalArgumentException before any lookup runs.
        val playbackModeArg =
            fragment.requireArguments().getString("ARG_PLAYBACK_MODE")
                ?: throw IllegalArgumentException(
                    "Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE",
                )
        return PlaybackModeLookup.findByMode(playbackModeArg)
    }
}
