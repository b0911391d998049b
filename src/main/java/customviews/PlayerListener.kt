/*
 * Turns media3 analytics callbacks into state on the owning StorytellerPlayerImpl. Playback errors
 * with codes 4000 to 4999 rebuild the player on the premium path, keep the repeat and shuffle
 * modes, and prepare the current URL again. Other errors publish a StoryError and reset the pause
 * and first-frame flags. Changes in state, play-when-ready and playing update the owner's
 * observable values, and every item transition cancels any pending pause job.
 */
package customviews

import android.util.Range
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.torsano.ui.customviews.PlaybackState
import com.torsano.ui.customviews.PlayerConfigurer

internal class PlayerListener(@JvmField val owner: StorytellerPlayerImpl) : AnalyticsListener {

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        owner.loggingService.error("unknown-playbackError, code: ${error.errorCode}, errorName: ${error.errorCodeName}", tag = "StorytellerPlayerImpl:playback:errors", error)

        // The Range bounds are inclusive. For example, a first error with code 4001 rebuilds the
        // player and sets released. A second 4001 then falls to the else branch and publishes the
        // default generic error.
        if (error.errorCode in Range(4000, 4999) && !owner.released) {
            // These are captured before the release so PlayerConfigurer can carry them to the new
            // player; with no player they are repeat off and shuffle false.
            val prevRepeatMode = owner.player?.repeatMode ?: Player.REPEAT_MODE_OFF
            val prevShuffleMode = owner.player?.shuffleModeEnabled ?: false
            owner.releasePlayer()
            owner.released = true

            val configurer = PlayerConfigurer(
                owner,
                prevRepeatMode,
                prevShuffleMode
            )
            owner.player = owner.createPlayer(context = owner.appContext, premiumPath = true, configurer)
            // If there is no current URL, the new player is created but nothing is prepared.
            owner.currentUrl?.let { url ->
                owner.prepareMedia(uri = url, premiumLink = owner.isHls)
            }
        } else {
            // For example, 2000 and 2001 map to EmptyStories, 2004 to NoConnection, and 2002 to
            // the default generic error.
            owner.ownerChanges.value = when (error.errorCode) {
                in Range(2000, 2001) -> StoryError.EmptyStories

                2004 -> StoryError.NoConnection
                else -> StoryError.GenericError.DEFAULT
            }
            owner.isPaused.value = false
            owner.firstFrameRendered.value = false
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        when (state) {
            Player.STATE_READY -> owner.firstFrameRendered.value = false
            Player.STATE_BUFFERING -> owner.firstFrameRendered.value = true
            Player.STATE_ENDED -> {
                owner.playbackState.value = PlaybackState.Ended
            }
        }
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            owner.playbackState.value = PlaybackState.Started
        } else {
            owner.playbackState.value = PlaybackState.Paused
        }
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        owner.isPaused.value = isPlaying
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        // The first rendered frame publishes the owner's title as its owner state.
        owner.loggingService.info("onRenderedFirstFrame ${owner.title}", "StorytellerPlayerImpl:playback")
        owner.ownerState.value = owner.title
    }

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
        // Only a repeat of the same item signals eventsChannel, while every transition cancels and
        // clears the pending pause job.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            owner.eventsChannel.tryEmit(Unit)
        }
        owner.pauseJob?.cancel(null)
        owner.pauseJob = null
    }
}
