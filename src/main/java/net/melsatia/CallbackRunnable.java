/*
 * Runnable that performs one action on an HttpRequest chosen by an integer type: 0 runs the
 * request, 1 passes its connection, response and headers to every response listener, and any other
 * value calls each error listener. A null listener list means nothing is notified.
 */
package net.melsatia;

import java.util.ArrayList;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final HttpRequest target;

    public CallbackRunnable(HttpRequest target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Arrow cases never fall through, so type 1 does not also notify the error listeners.
        switch (this.type) {
            case 0 -> this.target.execute();
            case 1 -> {
                ArrayList<ResponseListener> listeners = this.target.getResponseListeners();
                if (listeners != null) {
                    HttpRequest target = this.target;
                    for (ResponseListener listener : listeners) {
                        listener.onResponse(target.getConnection(), target.getResponse(), target.getResponseHeaders());
                    }
                }
            }
            default -> {
                ArrayList<ErrorListener> listeners = this.target.getErrorListeners();
                if (listeners != null) {
                    for (ErrorListener listener : listeners) {
                        listener.onError();
                    }
                }
            }
        }
    }
}
