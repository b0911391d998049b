/*
 * Resumes a suspended coroutine from a CompletableObserver. Completion resumes it with
 * UnitValue.INSTANCE and an error resumes it with kotlin.b_2.a(t). On subscribe the disposable is
 * wrapped in a SerialDescriptorInit and handed to continuation.s.
 */
package app.dispatch;

import app.core.UnitValue;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import kotlinx.coroutines.k;

public final class ContinuationCompletableObserver implements CompletableObserver {
    public final k continuation;

    public ContinuationCompletableObserver(k continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete() {
        continuation.resumeWith(UnitValue.INSTANCE);
    }

    @Override
    public final void onError(Throwable t) {
        continuation.resumeWith(kotlin.b_2.a(t));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        continuation.s(new SerialDescriptorInit(disposable, 0));
    }

}
