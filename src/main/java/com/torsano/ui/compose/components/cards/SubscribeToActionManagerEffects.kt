/*
 * Feeds each action manager event to a CardStateCollector built with this view model and 1.
 */
package com.torsano.ui.compose.components.cards

import cards.CardStateCollector

internal suspend fun CardCollectionViewModel.subscribeToActionManagerEffects() {
    actionManager.actionEventsFlow.collect(CardStateCollector(this, 1))
}
