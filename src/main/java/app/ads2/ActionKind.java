/*
 * Listener for media-loading card events whose behaviour is fixed by an integer kind set at
 * construction. onEvent routes each event to one of three private handlers by that kind, and three
 * shared instances carry kinds 0, 1 and 2.
 */
package app.ads2;

import app.storyteller.support.MediaLoadingListener;
import com.torsano.CardEvent;

public final class ActionKind implements MediaLoadingListener {
    public final int kind;
    public static final ActionKind startListener = new ActionKind(0);
    public static final ActionKind stopListener = new ActionKind(1);
    public static final ActionKind errorListener = new ActionKind(2);

    public ActionKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(CardEvent event) {
        switch (this.kind) {
            case 0:
                handleStart(event);
                return;
            case 1:
                handleStop(event);
                return;
            // Any kind other than 0 or 1 lands here, including 2 and negative values.
            default:
                handleError(event);
        }
    }

    private final void handleStart(CardEvent event) {
    }

    private final void handleStop(CardEvent event) {
    }

    private final void handleError(CardEvent event) {
    }
}
