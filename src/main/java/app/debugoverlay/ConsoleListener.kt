/*
 * Feeds ExoPlayer analytics callbacks into the drawable's shared State. Each callback writes its
 * fields and turns integer constants into readable labels; unknown values are shown as their
 * number. Most callbacks then invalidate the drawable so the next draw shows the change. Error
 * messages are appended to lists and are not cleared here.
 */
package app.debugoverlay

import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime as PlayerEventTime

class ConsoleListener(private val player: PlayerConsoleDrawable) : AnalyticsListener {
    /** Called when the value returned from [ExoPlayer.isPlaying] changes.  */
    override fun onIsPlayingChanged(eventTime: PlayerEventTime, isPlaying: Boolean) {
        // Any value written here is shown only once draw runs again, which is why invalidateSelf
        // follows.
        player.state.isPlaying = isPlaying
        player.invalidateSelf()
    }

    override fun onAudioInputFormatChanged(eventTime: PlayerEventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        // Splitting the comma-separated log string gives one overlay line per field. This callback
        // does not invalidate, so the new audio format shows only at the next redraw caused by
        // another event.
        player.state.audioFormat = Format.toLogString(format).split(", ")
    }

    override fun onAudioCodecError(eventTime: PlayerEventTime, audioCodecError: Exception) {
        // Audio and video codec errors share one list. A null message is recorded as "No message".
        player.state.codecErrors.add(audioCodecError!!.message ?: "No message")
        player.invalidateSelf()
    }

    override fun onPlayWhenReadyChanged(eventTime: PlayerEventTime, playWhenReady: Boolean, reason: Int) {
        player.state.playWhenReady = playWhenReady
        // Unlisted reasons fall back to their integer, so new constants still show instead of
        // being dropped.
        player.state.playWhenReadyChangeReason =
            when(reason)
            {
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "User"
                Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS ->  "AudioFocusLost"
                Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AudioNoisy"
                Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "Remote"
                Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "EndOfMediaItem"
                else -> reason.toString()
            }
        player.invalidateSelf()
    }

    override fun onVideoInputFormatChanged(eventTime: PlayerEventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        player.state.videoFormat = Format.toLogString(format).split(", ")
        player.invalidateSelf()
    }

    override fun onBandwidthEstimate(
        eventTime: PlayerEventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
        // These fields do not invalidate the drawable. They appear at whatever redraw comes next.
        player.state.downloadBitrate = bitrateEstimate
        player.state.totalLoadTimeMs = totalLoadTimeMs
        player.state.totalBytesLoaded = totalBytesLoaded
    }

    override fun onRepeatModeChanged(eventTime: PlayerEventTime, repeatMode: Int) {
        player.state.repeatMode =
            when(repeatMode) {
                Player.REPEAT_MODE_OFF -> "Off"
                Player.REPEAT_MODE_ONE -> "One"
                Player.REPEAT_MODE_ALL -> "All"
                else -> repeatMode.toString()
            }
        player.invalidateSelf()
    }

    override fun onPlaybackStateChanged(eventTime: PlayerEventTime, playbackState: Int) {
        // This mapping repeats the one in PlayerConsoleDrawable's init. Change both together so
        // the initial and updated labels match.
        player.state.playbackState =
            when(playbackState) {
                Player.STATE_IDLE -> "Idle"
                Player.STATE_BUFFERING -> "Buffering"
                Player.STATE_READY -> "Ready"
                Player.STATE_ENDED -> "Ended"
                else -> playbackState.toString()
            }
        player.invalidateSelf()
    }

    override fun onVideoCodecError(eventTime: PlayerEventTime, videoCodecError: Exception) {
        player.state.codecErrors.add(videoCodecError!!.message ?: "No message")
        player.invalidateSelf()
    }

    override fun onPlayerReleased(eventTime: PlayerEventTime) {
        // Stays true from here on; the overlay keeps its last values after release.
        player.state.isReleased = true
        player.invalidateSelf()
    }

    override fun onPlayerError(eventTime: PlayerEventTime, error: PlaybackException) {
        // Stores the error code name, not the message. Each error adds one more highlighted line
        // at the bottom of the overlay.
        player.state.playerErrors.add(error.errorCodeName)
        player.invalidateSelf()
    }

    override fun onIsLoadingChanged(eventTime: PlayerEventTime, isLoading: Boolean) {
        player.state.isLoading = isLoading
        player.invalidateSelf()
    }

    override fun onDroppedVideoFrames(eventTime: PlayerEventTime, droppedFrames: Int, elapsedMs: Long) {
        // Overwrites with the count from this report; counts are not summed across reports.
        player.state.droppedFrames = droppedFrames
        player.invalidateSelf()
    }

    override fun onVideoDecoderInitialized(eventTime: PlayerEventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        player.state.videoDecoder = decoderName
        player.invalidateSelf()
    }

    override fun onAudioDecoderInitialized(eventTime: PlayerEventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        player.state.audioDecoder = decoderName
        player.invalidateSelf()
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: PlayerEventTime, playbackSuppressionReason: Int) {
        // Only NONE and transient audio focus loss get labels. Other reasons show as their number.
        player.state.playbackSuppressionReason =
            when(playbackSuppressionReason) {
                Player.PLAYBACK_SUPPRESSION_REASON_NONE -> "NONE"
                Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> "Audio focus lost"
                else -> playbackSuppressionReason.toString()
            }
        player.invalidateSelf()
    }
}
