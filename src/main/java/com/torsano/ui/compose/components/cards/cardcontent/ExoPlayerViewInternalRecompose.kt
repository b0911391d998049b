/*
 * Composable lambda that reruns ExoPlayerViewInternal with the values captured at construction.
 * These are the nullable url, player factory, modifier, autoPlay flag, and the onEvent, onError
 * and onFirstPlay callbacks. Each call uses the values fixed when the object was built.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.PlaybackException
import player.ExoPlayerFactory

@Suppress("MagicNumber")
internal class ExoPlayerViewInternalRecompose(
    private val url: String?,
    private val videoState: ExoPlayerFactory,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val onEvent: (Boolean) -> Unit,
    private val onError: (PlaybackException) -> Unit,
    private val onFirstPlay: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExoPlayerViewInternal(
            url,
            videoState,
            modifier,
            autoPlay,
            onEvent,
            onError,
            onFirstPlay,
        )
    }
}
