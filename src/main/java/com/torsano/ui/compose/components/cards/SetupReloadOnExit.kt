/*
 * Feeds each lifecycle event to a CardStateCollector constructed with 0.
 */
package com.torsano.ui.compose.components.cards

import cards.CardStateCollector

internal suspend fun CardCollectionViewModel.setupReloadOnExit() {
    lifecycleEvents.collect(CardStateCollector(this, 0))
}
