/*
 * Opens the story category named by action.categoryId through Storyteller.openCategoryInternal,
 * passing openAction's reason and parameters and null for the third argument. The given listener
 * is wrapped by ErrorLogger.createListener with a HandleStoryCategoryErrorHandler.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import com.torsano.Storyteller
import com.torsano.domain.entities.Action
import app.async.ErrorLogger
import app.storyteller.support.MediaLoadingListener
import cards.OpenAction

internal class StoryCategoryListenerBlock(
    private val openAction: OpenAction,
    private val activity: Activity,
    private val action: Action,
    private val actionManager: ActionManager
) : Function1<MediaLoadingListener, Unit> {
    override fun invoke(listener: MediaLoadingListener) {
        Storyteller.openCategoryInternal(activity, action.categoryId, null, openAction.openedReason(), openAction.parameters,
            ErrorLogger.createListener(listener, HandleStoryCategoryErrorHandler(actionManager, action)))
    }
}
