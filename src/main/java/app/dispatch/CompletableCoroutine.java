/*
 * Passes a coroutine's result to an RxJava observer. Normal completion calls onComplete. A failure
 * cause goes to observer.a first, and falls back to HeadToHeadEntityMapper.handleUncaught when a
 * returns false or throws.
 */
package app.dispatch;

import com.uber.rxdogtag.p_2;

import kotlin.coroutines.CoroutineContext;

public final class CompletableCoroutine extends kotlinx.coroutines.a_2 {
    public final io.reactivex.b_2 observer;

    public CompletableCoroutine(CoroutineContext parentContext, io.reactivex.b_2 observer) {
        super(parentContext, false, true);
        this.observer = observer;
    }

    @Override
    public final void l0(boolean cancelled, Throwable cause) {
        try {
            // A true result from the observer means it took the cause, so nothing more is
            // reported.
            if (observer.a(cause)) {
                return;
            }
        } catch (Throwable t) {
            // If the observer throws, both throwables go to p_2.d and the original cause is still
            // reported below.
            p_2.d(cause, t);
        }
        HeadToHeadEntityMapper.handleUncaught(f, cause);
    }

    @Override
    public final void m0(Object value) {
        try {
            observer.onComplete();
        } catch (Throwable t) {
            // An exception thrown by onComplete is reported rather than rethrown into the
            // coroutine machinery.
            HeadToHeadEntityMapper.handleUncaught(f, t);
        }
    }

}
