/*
 * Card callback that does nothing and ignores the CardUiModel passed to it.
 */
package com.torsano.ui.compose.components.cards

import cards.CardUiModel

internal object CardCollectionContent4 : (CardUiModel) -> Unit {
    override fun invoke(it: CardUiModel) {}
}
