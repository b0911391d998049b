/*
 * View callback that keeps the player in step with the lifecycle and autoplay. It plays only when
 * the lifecycle state is RESUMED and playWhenReady is set, and pauses otherwise.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer

@Suppress("MagicNumber")
internal class ExoPlayerLifecycleSync(
    private val playWhenReady: Boolean,
    private val exoPlayer: ExoPlayer,
    private val onFirstPlay: () -> Unit,
    private val lifecycleState: State<Lifecycle.State?>,
    private val hasStarted: MutableState<Boolean>,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null lifecycle state does not equal RESUMED, so it takes the pause branch.
        if (lifecycleState.value == Lifecycle.State.RESUMED && playWhenReady) {
            exoPlayer.play()
            // hasStarted is shared state, so onFirstPlay runs only on the first play; later
            // resumed calls only call play.
            if (!hasStarted.value) {
                onFirstPlay()
                hasStarted.value = true
            }
        } else {
            exoPlayer.pause()
        }
    }
}
