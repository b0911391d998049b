/*
 * Chooses the card content composable from the model's background type. Image backgrounds go to
 * CardImageContent and video backgrounds to CardVideoContent with the stored ExoPlayerFactory.
 * Both receive the same autoPlay flag and report a viewed card through onEvent.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import cards.CardUiModel
import com.torsano.domain.entities.card.CardBackgroundType
import player.ExoPlayerFactory

private class CardMediaContentBody(
    private val media: CardUiModel,
    private val autoPlay: Boolean,
    private val mediaStyle: ExoPlayerFactory,
    private val onEvent: (CardUiModel) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any background type other than IMAGE or VIDEO falls to the else branch and renders
        // nothing.
        when (media.background.type) {
            CardBackgroundType.IMAGE -> {
                // The image is reported only when autoPlay is true. Once viewed, it passes this
                // same media to onEvent.
                CardImageContent(
                    imageUrl = media.background.assetUrl,
                    isClickable = autoPlay,
                    onViewed = { onEvent(media) }
                )
            }

            CardBackgroundType.VIDEO -> {
                // Unlike the image branch, onEvent is handed over as is, so the video content
                // supplies the CardUiModel it reports.
                CardVideoContent(
                    cardUiModel = media,
                    exoPlayerFactory = mediaStyle,
                    autoPlay = autoPlay,
                    onViewed = onEvent
                )
            }

            else -> Unit
        }
    }
}
