package player

import androidx.media3.exoplayer.ExoPlayer

/**
 * Makes the players of the card media: each call returns a new player with the given repeat mode.
 */
interface ExoPlayerFactory {
    fun getPlayer(repeatMode: Int): ExoPlayer
}
