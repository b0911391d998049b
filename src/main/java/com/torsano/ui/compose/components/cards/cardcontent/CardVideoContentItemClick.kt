/*
 * No-argument click callback. Each call passes the card item captured at construction to onEvent.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import cards.CardUiModel

@Suppress("MagicNumber")
internal class CardVideoContentItemClick(
    private val onEvent: (CardUiModel) -> Unit,
    private val item: CardUiModel,
) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(item)
    }
}
