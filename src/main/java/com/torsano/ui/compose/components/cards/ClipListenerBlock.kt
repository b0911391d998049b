/*
 * Opens a clip for an Action and connects the given MediaLoadingListener to it, choosing the path
 * by the type of openAction. A ClipButtonOpenAction opens the action's collection starting at its
 * clipId. Any other action starts ClipHostActivity for that single clip. Both paths wrap the
 * listener with ErrorLogger.createListener and an error handler that logs through actionManager.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.torsano.Storyteller
import com.torsano.domain.entities.Action
import app.clip.ClipHostActivity
import clip.startClipActivity
import app.storyteller.support.MediaLoadingListener
import app.async.ErrorLogger
import cards.OpenAction
import cards.ClipButtonOpenAction
import com.torsano.LoadingFinished

internal class ClipListenerBlock(
    private val openAction: OpenAction,
    private val activity: Activity,
    private val action: Action,
    private val actionManager: ActionManager
) : Function1<MediaLoadingListener, Unit> {
    override fun invoke(listener: MediaLoadingListener) {
        if (openAction is ClipButtonOpenAction) {
            val collectionId = action.collectionId
            val reason = openAction.openedReason()
            val parameters = openAction.parameters
            val errorListener = ErrorLogger.createListener(listener, HandleClipCollectionErrorHandler(actionManager, action))
            Storyteller.openCollection(
                activity, collectionId, null, action.clipId, null, true, false, false, reason, null, parameters, errorListener
            )
        } else {
            val clipId = action.clipId
            val reason = openAction.openedReason()
            val parameters = openAction.parameters
            val errorListener = ErrorLogger.createListener(listener, HandleClipErrorHandler(actionManager, action))
            // LoadingFinished is sent through errorListener before the activity is started, not
            // after any reply from it.
            errorListener.onEvent(LoadingFinished)
            val handler = Handler(Looper.getMainLooper())
            // With a main-looper Handler, ResultReceiver posts each onReceiveResult call to the
            // main thread, where errorListener then gets the event.
            val resultReceiver = ClipResultReceiver(errorListener, handler)
            ClipHostActivity.startClipActivity(
                activity,
                "single-clip",
                clipId,
                reason,
                parameters,
                null,
                resultReceiver,
                null,
                true,
                false,
                null,
                false,
                true
            )
        }
    }
}
