/*
 * Reads the playback mode id from the host activity's intent and looks it up through
 * PlaybackModeLookup. If the extra is absent, it throws IllegalArgumentException.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.PlaybackMode
import app.playback3.PlaybackModeLookup

class PlaybackModeProvider(
    private val host: StoryPagerBaseActivity
) {
    operator fun invoke(): PlaybackMode = with(host) {
        val modeId = intent.getStringExtra("ARG_PLAYBACK_MODE")
            ?: throw IllegalArgumentException("Intent missing required extra: [playbackMode] ARG_PLAYBACK_MODE")
        PlaybackModeLookup.findByMode(modeId)
    }
}
