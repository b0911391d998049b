package player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.w_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import com.torsano.cliprefactoring.presentation.clip.single.ResetStateAction

// Marker for an unset time
private const val TIME_UNSET = -9223372036854775807L

internal class PlayerLifecycleObserver(
    val playWhenReady: Boolean,
    val seekOnResume: Boolean,
    val player: ExoPlayer,
    val onResumed: ResetStateAction
) : w_2 {

    override fun a(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            // Resume does nothing unless playWhenReady is set. The seek runs before onResumed and
            // play().
            Lifecycle.Event.ON_RESUME -> {
                if (playWhenReady) {
                    if (seekOnResume) {
                        val playerImpl = player as ExoPlayerImpl
                        playerImpl.W(
                            TIME_UNSET,
                            playerImpl.i0(),
                            false
                        )
                    }
                    onResumed.invoke()
                    player.play()
                }
            }

            // Pausing is unconditional, even when resume was skipped.
            Lifecycle.Event.ON_PAUSE -> player.pause()
            // Destroy requires an ExoPlayerImpl, or the cast throws.
            Lifecycle.Event.ON_DESTROY -> (player as ExoPlayerImpl).v0()
            else -> {}
        }
    }
}
