/*
 * Handles a playback content error. It always stops tracking through the loading and ready states
 * first. A fatal error then marks the failed state. A recoverable one marks the complete state and
 * relaunches delayed playback of the clip url on the layout config, used as a MediaSourcePlayer.
 * Any other ContentState only stops tracking.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import clipcard.stopTracking
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.ui.player.DelayedPlaybackCoroutine
import kotlinx.coroutines.launch
import customviews.ContentState
import playback.FatalPlaybackError
import playback.RecoverablePlaybackError
import player.ClipLayoutConfig
import player.MediaSourcePlayer

class ErrorHandlerLambda(
    private val ad: ClipLayoutConfig,
    private val player: ExoPlayer,
    private val adState: ClipModel,
    private val loadingState: MutableState<Boolean>,
    private val readyState: MutableState<Boolean>,
    private val failedState: MutableState<Boolean>,
    private val completeState: MutableState<Boolean>,
) {
    operator fun invoke(error: ContentState) {
        stopTracking(loadingState, readyState)
        when (error) {
            is FatalPlaybackError -> failedState.value = true
            is RecoverablePlaybackError -> {
                completeState.value = true
                // The url is read once here, so the relaunched coroutine plays the url held at the
                // time of the error.
                val url = adState.url
                // The cast throws ClassCastException for a config that is not a MediaSourcePlayer;
                // only recoverable errors reach it.
                val mediaSourcePlayer = ad as MediaSourcePlayer
                // Restart playback of the url, replacing any job started earlier.
                val job = mediaSourcePlayer.launch {
                    DelayedPlaybackCoroutine(mediaSourcePlayer, player, url).run()
                }
                // The new job is launched before the old one is cancelled and replaced.
                mediaSourcePlayer.job?.cancel()
                mediaSourcePlayer.job = job
            }
            else -> {}
        }
    }
}
