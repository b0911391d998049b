/*
 * Loads a media id into a player as a clip after a pause.
 */
package com.torsano.ui.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import player.MediaSourcePlayer

class DelayedPlaybackCoroutine(
    private val owner: MediaSourcePlayer,
    private val player: ExoPlayer,
    private val mediaId: String
) {
    suspend fun run() {
        // The delay can be cancelled, so cancelling within these five seconds skips the load.
        delay(5_000L)
        owner.loadSource(player, mediaId, isClip = true)
    }
}
