/*
 * Immutable snapshot of a clip's playback: its position and duration in milliseconds, pause and
 * scrub flags, and the player in use, which may be null.
 */
package app.clip.state

import androidx.media3.exoplayer.ExoPlayer

internal data class ClipPlaybackState(
    val isLongScreen: Boolean,
    val currentPositionMs: Long,
    val totalDurationMs: Long,
    val currentExoPlayer: ExoPlayer?,
    val isPaused: Boolean,
    val isScrubbing: Boolean,
)
