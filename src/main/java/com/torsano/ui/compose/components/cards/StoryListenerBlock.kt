/*
 * Opens the single story named by action.storyId through Storyteller.openStoryInternal, with the
 * reason and parameters taken from openAction. The listener it receives is wrapped by
 * ErrorLogger.createListener together with a HandleStoryErrorHandler that logs StorytellerError
 * values through actionManager.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import com.torsano.Storyteller
import com.torsano.domain.entities.Action
import app.async.ErrorLogger
import app.storyteller.support.MediaLoadingListener
import cards.OpenAction

internal class StoryListenerBlock(
    private val openAction: OpenAction,
    private val activity: Activity,
    private val action: Action,
    private val actionManager: ActionManager
) : Function1<MediaLoadingListener, Unit> {
    override fun invoke(listener: MediaLoadingListener) {
        val storyId = action.storyId
        val reason = openAction.openedReason()
        val parameters = openAction.parameters
        val errorListener = ErrorLogger.createListener(listener, HandleStoryErrorHandler(actionManager, action))
        Storyteller.openStoryInternal(activity, storyId, reason, errorListener, parameters)
    }
}
