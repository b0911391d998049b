package app.net.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Call;
import retrofit2.Response;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Mode 0 unwraps response bodies of the wrapped observable, mode 1 wraps its events into results,
 * any other mode executes the wrapped call.
 */
public final class CallObservable extends Observable {
    /**
     * The type of source depends on mode: CallObservable for 0 and 1, Call otherwise. A mismatch
     * throws ClassCastException.
     */
    public final int mode;
    public final Object source;

    public CallObservable(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (mode) {
            case 0: {
                ResponseObserver responseObserver = new ResponseObserver(observer);
                ((CallObservable) this.source).subscribe(responseObserver);
                return;
            }
            case 1: {
                ResultObserver resultObserver = new ResultObserver(observer);
                ((CallObservable) this.source).subscribe(resultObserver);
                return;
            }
            default: {
                // Clone the call for each new observer.
                Call call = ((Call) this.source).clone();

                // Lets the observer cancel the call later.
                CallDisposable disposable = new CallDisposable(call);

                // Let the observer know we're subscribed
                observer.onSubscribe(disposable);

                // The observer may dispose inside onSubscribe. In that case the request is never
                // executed.
                if (disposable.disposed) {
                    return;
                }

                // Marks that onComplete was reached, so an exception thrown by onComplete is not
                // sent to onError after completion.
                boolean terminated = false;
                try {
                    // Blocks the subscribing thread until the response arrives.
                    Response response = call.execute();

                    // Disposal can happen during execute or onNext, so it is checked again before
                    // each emission.
                    if (!disposable.disposed) {
                        observer.onNext(response);
                    }

                    if (!disposable.disposed) {
                        terminated = true;
                        observer.onComplete();
                    }
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if (terminated) {
                        RxJavaPlugins.onError(t);
                    } else {
                        // A disposed observer gets no error, and the failure is dropped.
                        if (!disposable.disposed) {
                            try {
                                observer.onError(t);
                            } catch (Throwable inner) {
                                Exceptions.throwIfFatal(inner);
                                RxJavaPlugins.onError(new CompositeException(t, inner));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
