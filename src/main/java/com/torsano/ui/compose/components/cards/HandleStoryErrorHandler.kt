/*
 * Used by StoryListenerBlock. Logs a failed story opening, with the action and the
 * StorytellerError, through actionManager's loggingService, without rethrowing.
 */
package com.torsano.ui.compose.components.cards

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerError
import logging.log

internal class HandleStoryErrorHandler(
    private val actionManager: ActionManager,
    private val action: Action
) : Function1<StorytellerError, Unit> {
    override fun invoke(error: StorytellerError) {
        actionManager.loggingService.log("ActionManager can't open story, action: $action, error: $error")
    }
}
