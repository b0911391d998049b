package customviews

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.torsano.ui.customviews.DelayedPlayerReset
import kotlinx.coroutines.launch

/**
 * Watches the story player for a stall: playback wanted (visible), the player buffering (focused),
 * yet nothing loading (ended) and nothing playing (buffering). A stall that lasts resets the
 * player's published state.
 */
class VideoPlaybackController(val listener: StorytellerPlayerImpl) : AnalyticsListener {

    var visible = false
    var focused = false
    var ended = false
    var buffering = false

    var playJob: Job? = null

    var lifecycleOwner: LifecycleCoroutineScope? = null
    var player: ExoPlayer? = null

    /**
     * A stall is visible, focused, not ended and not buffering. The reset job is launched only
     * when a change makes a stall new. Whenever there is no stall, the pending job is cancelled.
     */
    fun runAndUpdate(block: () -> Unit) {
        val wasPlaying = visible && focused && !ended && !buffering

        block()

        val shouldPlay = visible && focused && !ended && !buffering
        val shouldPlayDifferent = wasPlaying != shouldPlay

        if (!shouldPlay) {
            // Cancelling only stops the launched job.
            playJob?.cancel()
        } else if (shouldPlayDifferent) {
            // No job starts while lifecycleOwner is null.
            playJob = lifecycleOwner?.launch {
                DelayedPlayerReset(this@VideoPlaybackController)()
            }
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        runAndUpdate {
            // 2 is the player's buffering state
            focused = state == Player.STATE_BUFFERING
        }
    }

    /**
     * Each callback keeps one of the four flags current.
     */
    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        runAndUpdate {
            this.ended = isLoading
        }
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        runAndUpdate {
            this.visible = playWhenReady
        }
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        runAndUpdate {
            this.buffering = isPlaying
        }
    }
}
