/*
 * Handles lifecycle events for a CardCollectionViewModel. Each event is written into
 * lifecycleEvents, and on ON_DESTROY the cards are reloaded if the current collection is ordered
 * by VIEWED.
 */
package com.torsano.ui.compose.components.cards

import androidx.lifecycle.Lifecycle
import com.torsano.domain.entities.card.CardStatus
import kotlinx.coroutines.flow.update

internal class CardCollection2(
    private val receiver: CardCollectionViewModel,
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        receiver.lifecycleEvents.update { event }

        if (event == Lifecycle.Event.ON_DESTROY) {
            val cardCollection = receiver.uiStateFlow.value.cardCollection

            // A null collection makes this comparison false, so no reload happens before a
            // collection is loaded.
            if (cardCollection?.orderingMode == CardStatus.VIEWED) {
                receiver.reloadCards()
            }
        }
    }
}
