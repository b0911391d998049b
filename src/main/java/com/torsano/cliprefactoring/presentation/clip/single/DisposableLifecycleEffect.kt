package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import clip2.ClipModel
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import app.ui.sheet.DisposeHandler
import player.PlayerLifecycleObserver

/**
 * Attaches a PlayerLifecycleObserver to the owner's lifecycle when the effect starts. The returned
 * DisposeHandler receives that same owner and observer.
 */
class DisposableLifecycleEffect(
    private val isPlaying: Boolean,
    private val exoPlayer: ExoPlayer,
    private val clipData: ClipModel,
    private val lifecycleOwner: LifecycleOwner,
    private val playbackState: MutableState<PlaybackStopReason>
) : (DisposableEffectScope) -> DisposeHandler {

    override fun invoke(
        scope: DisposableEffectScope
    ): DisposeHandler {
        // ResetStateAction gets the shared playbackState, so the observer and PlayPauseToggle read
        // and write one stop reason.
        val playerLifecycleObserver = PlayerLifecycleObserver(
            isPlaying = isPlaying,
            isLiveClip = clipData.isLive,
            onResetState = ResetStateAction(playbackState),
            exoPlayer = exoPlayer,
        )
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)
        return DisposeHandler(20, lifecycleOwner, playerLifecycleObserver)
    }
}
