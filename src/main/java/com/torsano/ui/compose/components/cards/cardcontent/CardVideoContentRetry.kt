/*
 * Composable lambda that reruns CardVideoContent with the captured item, player factory, modifier,
 * autoPlay flag and event callback. Each call draws with the values fixed when this object was
 * built.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardUiModel
import player.ExoPlayerFactory

@Suppress("MagicNumber")
internal class CardVideoContentRetry(
    private val item: CardUiModel,
    private val videoState: ExoPlayerFactory,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val onEvent: (CardUiModel) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CardVideoContent(item, videoState, modifier, autoPlay, onEvent)
    }
}
