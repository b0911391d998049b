/*
 * Implements RxJava's Cancellable so that cancelling calls a(null) on the owning
 * CompletableCoroutine.
 */
package app.dispatch;

import io.reactivex.functions.Cancellable;

public final class CancelOnDispose implements Cancellable {
    public final CompletableCoroutine owner;

    public CancelOnDispose(CompletableCoroutine owner) {
        this.owner = owner;
    }

    @Override
    public final void cancel() {
        owner.a(null);
    }

}
