package customviews

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player.PlayerEventListener

/**
 * Controller that handles when a video should be playing.
 */
class VideoPlaybackController(val listener: StorytellerPlayerImpl) : PlayerEventListener {

    var visible = false
    var focused = false
    var ended = false
    var buffering = false

    var playJob: Job? = null

    var lifecycleOwner: LifecycleCoroutineScope? = null
    var player: ExoPlayer? = null

    /**
     * Playback is wanted only while visible, focused, not ended and not buffering. Play is
     * launched only when a change makes it newly wanted. Whenever it is not wanted, the pending
     * job is cancelled.
     */
    fun runAndUpdate(block: () -> Unit) {
        val wasPlaying = visible && focused && !ended && !buffering

        block()

        val shouldPlay = visible && focused && !ended && !buffering
        val shouldPlayDifferent = wasPlaying != shouldPlay

        if (!shouldPlay) {
            // Cancelling only stops the launched job. It does not reset playWhenReady on the
            // player.
            playJob?.cancel()
        } else if (shouldPlayDifferent) {
            // No job starts while lifecycleOwner is null.
            playJob = lifecycleOwner?.launch {
                player?.playWhenReady = true
            }
        }
    }

    override fun onPlayerState(playerState: Int) {
        runAndUpdate {
            // 2 is the player's buffering state
            buffering = playerState == 2
        }
    }

    /**
     * All four callbacks overwrite the same buffering flag, so the most recent event decides.
     */
    override fun onReadyChanged(buffering: Boolean) {
        runAndUpdate {
            this.buffering = !buffering
        }
    }

    override fun onPlaybackChanged(newState: Int, playWhenReady: Boolean) {
        runAndUpdate {
            this.buffering = !playWhenReady
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        runAndUpdate {
            this.buffering = !isPlaying
        }
    }
}
