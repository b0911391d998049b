/*
 * Holds a playing stream and its position in milliseconds; toString labels it Playing instead.
 */
package app.playback

import app.recommendation.PlayerHelpers
import com.drametor.library.audio.player.AudioStreamData

data class PlayingState(
    val audioStreamData: AudioStreamData?,
    val positionMs: Long,
) : PlayerHelpers() {
    override fun toString(): String = "Playing(audioStreamData=$audioStreamData, positionMs=$positionMs)"
}
