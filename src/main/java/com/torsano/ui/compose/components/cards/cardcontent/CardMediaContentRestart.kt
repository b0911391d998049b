/*
 * Holds the arguments of one CardMediaContent call as a composable lambda, so each invocation
 * repeats that call. The stored mediaStyle is passed as the ExoPlayerFactory, and onEvent receives
 * the reported CardUiModel.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardUiModel
import player.ExoPlayerFactory

private class CardMediaContentRestart(
    private val media: CardUiModel,
    private val mediaStyle: ExoPlayerFactory,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val onEvent: (CardUiModel) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CardMediaContent(
            cardUiModel = media,
            exoPlayerFactory = mediaStyle,
            modifier = modifier,
            autoPlay = autoPlay,
            onEvent = onEvent
        )
    }
}
