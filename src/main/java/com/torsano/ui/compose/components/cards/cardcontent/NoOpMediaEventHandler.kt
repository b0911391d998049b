/*
 * Accepts any CardUiModel event and does nothing with it.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import cards.CardUiModel

private object NoOpMediaEventHandler : (CardUiModel) -> Unit {
    override fun invoke(media: CardUiModel) = Unit
}
