/*
 * Body for a Compose DisposableEffect that prepares a clip's player: it resets playback and pause
 * state, binds the player to the clip through the layout config, registers the headset receiver
 * for audio route broadcasts, and returns a ClipPlaybackDisposable holding that same receiver,
 * config, clip and player for when the effect leaves.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.clip.state.ClipPlaybackDisposable
import app.services.StorytellerCoroutineScope
import clip2.ClipModel
import clipcard.ClipCard
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import player.ClipLayoutConfig
import player.PlaybackTracker

internal class ClipPlayerEffect(
    private val callbacks: ClipLayoutConfig,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val headsetReceiver: PlaybackTracker,
    private val scope: StorytellerCoroutineScope,
    private val playbackState: MutableState<PlaybackStopReason>,
    private val pausedState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // this.scope is the StorytellerCoroutineScope field, since the invoke parameter of the
        // same name is the DisposableEffectScope.
        ClipCard.resetStates(this.scope, playbackState, pausedState)
        ClipCard.bindPlayer(callbacks, player, clip)
        // Listens for headset plug changes and for audio about to become noisy, such as headphones
        // being unplugged.
        val filter = IntentFilter().apply {
            addAction("android.intent.action.HEADSET_PLUG")
            addAction("android.media.AUDIO_BECOMING_NOISY")
        }
        headsetReceiver.context.registerReceiver(headsetReceiver.receiver, filter)
        return ClipPlaybackDisposable(
            playerReceiver = headsetReceiver,
            playerStateHolder = callbacks,
            clip = clip,
            exoPlayer = player,
        )
    }
}
