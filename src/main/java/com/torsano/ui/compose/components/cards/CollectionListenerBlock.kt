/*
 * Opens the collection named by action.collectionId through Storyteller.openCollection, using
 * openAction's reason and parameters. The listener is wrapped by ErrorLogger.createListener with a
 * HandleCollectionErrorHandler. Unlike the ClipButtonOpenAction path in ClipListenerBlock, it
 * passes no clip id and true as the seventh argument.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import com.torsano.Storyteller
import com.torsano.domain.entities.Action
import app.async.ErrorLogger
import app.storyteller.support.MediaLoadingListener
import cards.OpenAction

internal class CollectionListenerBlock(
    private val openAction: OpenAction,
    private val activity: Activity,
    private val action: Action,
    private val actionManager: ActionManager
) : Function1<MediaLoadingListener, Unit> {
    override fun invoke(listener: MediaLoadingListener) {
        val collectionId = action.collectionId
        val reason = openAction.openedReason()
        val parameters = openAction.parameters
        val errorListener = ErrorLogger.createListener(listener, HandleCollectionErrorHandler(actionManager, action))
        Storyteller.openCollection(
            activity, collectionId, null, null, null, true, true, false, reason, null, parameters, errorListener
        )
    }
}
