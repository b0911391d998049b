/*
 * Listens for card media events, forwards each one to a coroutine launched in the owner's scope,
 * and resumes a pending continuation with true on LoadingStarted or false on LoadingError.
 */
package com.torsano.ui.compose.components.cards;

import com.torsano.CardEvent;
import com.torsano.LoadingError;
import com.torsano.LoadingStarted;

import app.storyteller.support.MediaLoadingListener;

import kotlinx.coroutines.k;
import kotlinx.coroutines.z_2;

public final class CardLoadListener implements MediaLoadingListener {
    public final ActionManager owner;
    public final k continuation;

    public CardLoadListener(ActionManager owner, k continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final void onEvent(CardEvent event) {
        // Launched for every event before the type checks, so events arriving after the
        // continuation has resumed still reach the owner.
        z_2.w(owner.scope, null, null, new ActionManager$awaitLoadingResult$2$1$listener$1$1(owner, event, null), 3);

        // Event types other than these two only reach the launched coroutine and leave the
        // continuation untouched.
        if (event instanceof LoadingStarted) {
            if (continuation.v()) {
                continuation.resumeWith(true);
            }
        } else if (event instanceof LoadingError) {
            if (continuation.v()) {
                continuation.resumeWith(false);
            }
        }
    }
}
