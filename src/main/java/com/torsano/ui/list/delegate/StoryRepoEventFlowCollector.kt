/*
 * Forwards each collected NoMailingAppsState event to the controller's handleStoryRepoEvent,
 * paired with the list view delegate.
 */
package com.torsano.ui.list.delegate

import events.NoMailingAppsState

import com.torsano.ui.list.StorytellerListViewDelegate

internal class StoryRepoEventFlowCollector(
    private val controller: ClipDelegateController,
    private val delegate: StorytellerListViewDelegate
) {
    suspend operator fun invoke(event: NoMailingAppsState) {
        controller.handleStoryRepoEvent(event, delegate)
    }
}
