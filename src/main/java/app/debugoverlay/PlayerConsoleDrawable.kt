/*
 * Draws a live console of one ExoPlayer's status over a view. The constructor registers a
 * ConsoleListener that keeps the shared State current, and it seeds the fields the player can
 * report right away. draw walks State top to bottom, one line per call, and ends with player and
 * codec errors in the highlight color.
 */
package app.debugoverlay

import android.graphics.Canvas
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import formatting.formatBytes
import java.util.concurrent.atomic.AtomicInteger

class PlayerConsoleDrawable(player: ExoPlayer) : ConsoleDrawable() {

    val state = State()

    /**
     * The counter is shared by all instances and starts at 0. Each drawable gets a distinct id,
     * even when two are made for the same player.
     */
    private val consoleId: Int = instanceCounter.getAndIncrement()

    init {
        // The listener is registered but not removed here, so the player keeps a reference to this
        // drawable.
        player.addAnalyticsListener(ConsoleListener(this))

        state.run {
            // The player's hash code in hex tells overlays of different players apart.
            instance = "@" + Integer.toHexString(player.hashCode())
            playbackState = when (val currentState = player.playbackState) {
                Player.STATE_IDLE -> "Idle"
                Player.STATE_BUFFERING -> "Buffering"
                Player.STATE_READY -> "Ready"
                Player.STATE_ENDED -> "Ended"
                else -> currentState.toString()
            }
            playWhenReady = player.playWhenReady
            isLoading = player.isLoading
            isPlaying = player.isPlaying
            repeatMode = when (val currentRepeatMode = player.repeatMode) {
                Player.REPEAT_MODE_OFF -> "Off"
                Player.REPEAT_MODE_ONE -> "One"
                Player.REPEAT_MODE_ALL -> "All"
                else -> currentRepeatMode.toString()
            }
            playbackSuppressionReason = when (val suppressionReason = player.playbackSuppressionReason) {
                Player.PLAYBACK_SUPPRESSION_REASON_NONE -> "NONE"
                Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> "Audio focus lost"
                else -> suppressionReason.toString()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // Reset on every draw. Without it baselineY would keep growing from the previous frame,
        // and text would drift off the bottom. With 1000 px bounds, lines start at 150 and are 18
        // px apart.
        baselineY = textSize
        canvas.drawLine("consoleId: $consoleId")
        canvas.drawLine("Player id: ${state.instance}")
        // An empty string still advances one line and draws only a zero-width backing box.
        canvas.drawLine("")

        canvas.drawLine("PlayWhenReady ${state.playWhenReady}, ${state.playWhenReadyChangeReason}")
        canvas.drawLine("PlayerState ${state.playbackState}")
        canvas.drawLine("isLoading ${state.isLoading}")
        canvas.drawLine("isPlaying ${state.isPlaying}")
        canvas.drawLine("playbackSuppressionReason ${state.playbackSuppressionReason}")
        canvas.drawLine("repeatMode ${state.repeatMode}")
        canvas.drawLine("isReleased ${state.isReleased}")
        canvas.drawLine("")

        canvas.drawLine("VideoCodec ${state.videoDecoder}")
        canvas.drawLine("VideoFormat:")
        // Each field from the split log string becomes its own line, so the overlay's height
        // changes with the format.
        state.videoFormat.forEach { canvas.drawLine(it) }
        canvas.drawLine("")

        canvas.drawLine("AudioCodec ${state.audioDecoder}")
        canvas.drawLine("AudioFormat:")
        state.audioFormat.forEach { canvas.drawLine(it) }
        canvas.drawLine("")

        canvas.drawLine("LoadBitrate ${state.downloadBitrate.formatBytes()}bits/s")
        canvas.drawLine("LoadTime ${state.totalLoadTimeMs}[ms]")
        canvas.drawLine("TotalBytesLoaded ${state.totalBytesLoaded.formatBytes()}")

        canvas.drawLine("")
        canvas.drawLine("droppedFrames ${state.droppedFrames}")

        state.playerErrors.forEach { e ->
            canvas.drawText("Player: $e", originX, baselineY, highlightPaint)
            baselineY += lineHeight
        }
        state.codecErrors.forEach { e ->
            canvas.drawText("Codecs: $e", originX, baselineY, highlightPaint)
            baselineY += lineHeight
        }

    }

    override fun getOpacity(): Int = -3

    private companion object {
        /**
         * AtomicInteger keeps ids unique even if drawables are built on different threads.
         */
        val instanceCounter = AtomicInteger(0)
    }
}
