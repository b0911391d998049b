/*
 * Forwards each collected interaction repository event unchanged to the controller's
 * handleInteractionRepoEvent.
 */
package com.torsano.ui.list.delegate

import events.InteractionRepoEvent

internal class InteractionRepoEventsFlowCollector(
    private val controller: ClipDelegateController
) {
    suspend operator fun invoke(event: InteractionRepoEvent) {
        controller.handleInteractionRepoEvent(event)
    }
}
