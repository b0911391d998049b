/*
 * Forwards player events to four callbacks. Errors become one of three error kinds, and buffering
 * and ready states toggle a buffering flag. Playing changes pass straight through, and repeat
 * transitions fire the discontinuity callback.
 */
package player

import android.util.Range
import androidx.media3.common.PlaybackException
import com.torsano.cliprefactoring.presentation.clip.single.CountedCallbackLambda
import com.torsano.cliprefactoring.presentation.clip.single.ErrorHandlerLambda
import com.torsano.cliprefactoring.presentation.clip.single.ToggleVisibilityLambda
import com.torsano.cliprefactoring.presentation.clip.single.VisibilityChangeLambda
import playback.FatalPlaybackError
import playback.GenericPlaybackError
import playback.RecoverablePlaybackError
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

internal class StoryPlayerListener(
    val onPlayingChanged: ToggleVisibilityLambda,
    val onError: ErrorHandlerLambda,
    val onDiscontinuity: CountedCallbackLambda,
    val onBuffering: VisibilityChangeLambda
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        onError.invoke(
            when (error.errorCode) {
                in Range(2000, 2001) -> RecoverablePlaybackError
                (2004) -> FatalPlaybackError
                else -> GenericPlaybackError
            }
        )
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // IDLE and ENDED match no branch, so in those states the buffering flag keeps its last
        // value.
        when (playbackState) {
            Player.STATE_BUFFERING -> onBuffering.invoke(true)
            Player.STATE_READY -> onBuffering.invoke(false)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onPlayingChanged.invoke(isPlaying)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Only repeats of the same item count; transitions for any other reason are ignored.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            onDiscontinuity.invoke()
        }
    }
}
