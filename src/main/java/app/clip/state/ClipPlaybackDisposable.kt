/*
 * Cleanup run when a clip's DisposableEffect leaves composition. It unregisters the playback
 * broadcast receiver, releases the ExoPlayer, and cancels the player's background job, in that
 * order.
 */
package app.clip.state

import androidx.compose.runtime.DisposableEffectResult

import clip2.ClipModel

import androidx.media3.exoplayer.ExoPlayer

import player.ClipLayoutConfig
import player.MediaSourcePlayer
import player.PlaybackTracker

internal class ClipPlaybackDisposable(
    private val playerReceiver: PlaybackTracker,
    private val playerStateHolder: ClipLayoutConfig,
    private val clip: ClipModel,
    private val exoPlayer: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        // Unregistering a receiver that is not registered throws
        try {
            playerReceiver.context.unregisterReceiver(playerReceiver.receiver)
            // The flag is cleared only when unregistering succeeds; if it throws, isRegistered
            // keeps its old value.
            playerReceiver.isRegistered = false
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // The cast throws if the holder is not a MediaSourcePlayer, and by then the receiver is
        // already unregistered.
        val mediaSourcePlayer = playerStateHolder as MediaSourcePlayer
        exoPlayer.release()
        mediaSourcePlayer.job?.cancel()
        mediaSourcePlayer.job = null
    }
}
