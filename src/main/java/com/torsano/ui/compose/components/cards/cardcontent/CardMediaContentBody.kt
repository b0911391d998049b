package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import cards.CardUiModel
import com.torsano.domain.entities.card.CardType
import player.ExoPlayerFactory

private class CardMediaContentBody(
    private val media: CardUiModel,
    private val autoPlay: Boolean,
    private val mediaStyle: ExoPlayerFactory,
    private val onEvent: (CardUiModel) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only IMAGE and VIDEO backgrounds draw content. Any other background type draws nothing.
        when (media.background.type) {
            CardType.IMAGE -> {
                // The image is clickable only when autoPlay is true. A click passes this same
                // media to onEvent.
                CardImageContent(
                    imageUrl = media.imageUrl,
                    isClickable = autoPlay,
                    onClick = { onEvent(media) }
                )
            }

            CardType.VIDEO -> {
                CardVideoContent(
                    media = media,
                    mediaStyle = mediaStyle,
                    autoPlay = autoPlay,
                    onEvent = onEvent
                )
            }

            else -> Unit
        }
    }
}
