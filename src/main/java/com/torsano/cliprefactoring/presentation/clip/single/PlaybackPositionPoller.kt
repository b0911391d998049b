/*
 * Reports the player's position and duration to the callback every 50 milliseconds until the given
 * scope stops being active.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private class PlaybackPositionPoller(
    private val onPosition: (positionMs: Long, durationMs: Long) -> Unit,
    private val player: ExoPlayer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The loop tests the scope passed in, while delay also ends the loop if the calling
        // coroutine is cancelled.
        while (scope.isActive) {
            val position = player.currentPosition
            val duration = player.duration
            onPosition(position, duration)
            delay(50) // Poll every 50ms
        }
    }
}
