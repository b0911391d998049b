/*
 * Ties an ExoPlayer to a lifecycle. ON_PAUSE pauses it and ON_DESTROY releases it. On ON_RESUME,
 * and only when playWhenReady is set, it can first seek to the current item's default position,
 * then runs onResumed and plays.
 */
package player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.single.ResetStateAction

internal class PlayerLifecycleObserver(
    val playWhenReady: Boolean,
    val seekOnResume: Boolean,
    val player: ExoPlayer,
    val onResumed: ResetStateAction
) : LifecycleEventObserver {

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (playWhenReady) {
                    if (seekOnResume) {
                        player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
                    }
                    onResumed.invoke()
                    player.play()
                }
            }

            Lifecycle.Event.ON_PAUSE -> player.pause()
            // Release is final: after ON_DESTROY this player can't be played again by a later
            // ON_RESUME.
            Lifecycle.Event.ON_DESTROY -> player.release()
            else -> {}
        }
    }
}
