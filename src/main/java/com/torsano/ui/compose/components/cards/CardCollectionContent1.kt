/*
 * Card callback that does nothing and ignores the CardUiModel it receives.
 */
package com.torsano.ui.compose.components.cards

import cards.CardUiModel

internal object CardCollectionContent1 : (CardUiModel) -> Unit {
    override fun invoke(it: CardUiModel) {}
}
