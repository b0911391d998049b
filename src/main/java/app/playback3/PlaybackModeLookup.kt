/*
 * Finds the PlaybackMode whose mode equals the given name exactly; an unknown name throws
 * IllegalStateException.
 */
package app.playback3

import com.torsano.domain.entities.PlaybackMode

object PlaybackModeLookup {
    fun findByMode(modeName: String): PlaybackMode =
        PlaybackMode.values().find { it.mode == modeName }
            ?: error("StoryPlaybackMode not found for $modeName")
}
