/*
 * Callback that makes the captured CardCollectionViewModel reload its cards.
 */
package com.torsano.ui.compose.components.cards

internal class CardCollection3(
    private val receiver: CardCollectionViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.reloadCards()
    }
}
