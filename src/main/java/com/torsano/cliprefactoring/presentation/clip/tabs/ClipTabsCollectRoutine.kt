/*
 * Collects card action events from the view model's card factory and hands each CardUiEvent to a
 * ClipTabsEventCollector bound to the same view model. Invoking it suspends until the flow ends.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import cards.CardUiEvent
import kotlinx.coroutines.flow.filterIsInstance

import app.clip.viewmodel2.ClipTabsEventCollector
import app.clip.viewmodel2.ClipViewModel

class ClipTabsCollectRoutine(
    private val viewModel: ClipViewModel
) {
    suspend operator fun invoke() {
        viewModel.clipCardFactory.actionEventsFlow.filterIsInstance<CardUiEvent>().collect(
            ClipTabsEventCollector(tabsViewModel = viewModel)
        )
    }

}
