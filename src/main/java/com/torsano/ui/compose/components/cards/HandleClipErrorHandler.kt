/*
 * Used by the single-clip path of ClipListenerBlock. Logs the same clip message as
 * HandleClipCollectionErrorHandler, with the action and the StorytellerError, through
 * actionManager's loggingService.
 */
package com.torsano.ui.compose.components.cards

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerError
import logging.log

internal class HandleClipErrorHandler(
    private val actionManager: ActionManager,
    private val action: Action
) : Function1<StorytellerError, Unit> {
    override fun invoke(error: StorytellerError) {
        actionManager.loggingService.log("ActionManager can't open clip, action: $action, error: $error")
    }
}
