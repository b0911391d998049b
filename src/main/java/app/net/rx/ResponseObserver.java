/*
 * Sits between a call-executing observable and the downstream observer. Each successful Response
 * is forwarded as its body, and each unsuccessful one becomes an HttpException error. After an
 * HTTP error has been sent, the terminated flag drops the upstream's later onComplete, so the
 * downstream sees only one terminal event.
 */
package app.net.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * An observer that unwraps Response objects into their body, or signals an HttpException
 * if the response is not successful.
 */
public final class ResponseObserver implements Observer {

    /**
     * Set only in onNext, when a response is unsuccessful.
     */
    public boolean terminated;
    public final Observer downstream;

    public ResponseObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public final void onComplete() {
        if (!terminated) {
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (!terminated) {
            downstream.onError(error);
        } else {
            // Sanity check: this should never happen. Report a bug with a full stacktrace.
            Throwable e = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            e.initCause(error);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onNext(Object value) {
        Response response = (Response) value;
        boolean successful = response.isSuccessful();
        Observer downstream = this.downstream;
        if (successful) {
            downstream.onNext(response.body());
        } else {
            // Set before signalling, so the upstream's following onComplete is swallowed instead
            // of reaching the downstream after the error.
            terminated = true;
            HttpException t = new HttpException(response);
            try {
                downstream.onError(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the downstream's onError itself throws, both throwables go to the global
                // RxJava error handler together instead of being lost.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        }
    }
}
