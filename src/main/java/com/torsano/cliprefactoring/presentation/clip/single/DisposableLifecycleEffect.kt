/*
 * Builds a Compose DisposableEffect body that ties a PlayerLifecycleObserver to a lifecycle owner.
 * Each invoke creates a new observer from the play flag, whether the clip is live, the player, and
 * a ResetStateAction over the shared playbackState as its resume callback. The dispose handler it
 * returns removes exactly that instance.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import clip2.ClipModel
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import androidx.compose.runtime.DisposableEffectResult
import player.PlayerLifecycleObserver

/**
 * Attaches a PlayerLifecycleObserver to the owner's lifecycle when the effect starts; disposing
 * the effect removes that same observer.
 */
class DisposableLifecycleEffect(
    private val isPlaying: Boolean,
    private val exoPlayer: ExoPlayer,
    private val clipData: ClipModel,
    private val lifecycleOwner: LifecycleOwner,
    private val playbackState: MutableState<PlaybackStopReason>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        val playerLifecycleObserver = PlayerLifecycleObserver(
            playWhenReady = isPlaying,
            seekOnResume = clipData.isLive,
            onResumed = ResetStateAction(playbackState),
            player = exoPlayer,
        )
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)
        // The lambda captures the local observer, so disposal removes the instance added just
        // above even if a later run adds another.
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(playerLifecycleObserver) }
    }
}
