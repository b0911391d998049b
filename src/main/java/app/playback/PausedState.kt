/*
 * Holds a paused stream and its position in milliseconds; toString labels it Paused.
 */
package app.playback

import app.recommendation.PlayerHelpers
import com.drametor.library.audio.player.AudioStreamData

data class PausedState(
    val audioStreamData: AudioStreamData?,
    val positionMs: Long,
) : PlayerHelpers() {
    override fun toString(): String = "Paused(audioStreamData=$audioStreamData, positionMs=$positionMs)"
}
