/*
 * Forwards every event from the action manager's event flow to the view model's internal event
 * callback, suspending for as long as collection runs.
 */
package com.torsano.ui.pager

import app.pager.StoryPageViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveEventsCollector(private val viewModel: StoryPageViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.actionManager.actionEventsFlow
            .collect(viewModel::internalEventCallback)
    }
}
