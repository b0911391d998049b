/*
 * Forwards each collected BackAction to the controller, together with the list view delegate held
 * since construction.
 */
package com.torsano.ui.list.delegate

import events.BackAction

import com.torsano.ui.list.StorytellerListViewDelegate

internal class PagerActivityEventsFlowCollector(
    private val controller: ClipDelegateController,
    private val delegate: StorytellerListViewDelegate
) {
    suspend operator fun invoke(event: BackAction) {
        controller.handlePagerActivityEvent(event, delegate)
    }
}
