package videoplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Hands a card player's playing state and errors to the card. */
class PlayerEventListener(
    private val onIsPlayingChanged: (Boolean) -> Unit,
    private val onPlaybackError: (PlaybackException) -> Unit,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) = onIsPlayingChanged.invoke(isPlaying)

    override fun onPlayerError(error: PlaybackException) = onPlaybackError(error)
}
