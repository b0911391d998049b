package app.net.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.B_2;
import io.reactivex.internal.operators.observable.C_2;
import io.reactivex.internal.operators.observable.t_2;

import java.lang.reflect.Type;

import app.net.rx.CallAdapter;
import retrofit2.w_2;

public final class RxCallAdapter implements CallAdapter {
    public final Type responseType;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public RxCallAdapter(Type responseType, boolean isResult, boolean isBody, boolean isFlowable,
            boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public final Type responseType() {
        return responseType;
    }

    @Override
    public final Object o(w_2 call) {
        // Mode 2 executes the call. isResult takes precedence over isBody. With neither set,
        // downstream receives raw Response objects.
        Observable callAdapter = new CallObservable(call, 2);
        if (isResult) {
            callAdapter = new CallObservable(callAdapter, 1);
        } else if (isBody) {
            callAdapter = new CallObservable(callAdapter, 0);
        }

        // The flags are checked in this order, and the first true one decides the returned type.
        // Flowable keeps only the latest item when downstream lags.
        if (isFlowable) {
            return callAdapter.toFlowable(BackpressureStrategy.LATEST);
        }

        if (isSingle) {
            return new C_2(callAdapter);
        }

        if (isMaybe) {
            return new B_2(callAdapter);
        }

        if (isCompletable) {
            return new t_2(callAdapter);
        }
        // No type flag is set, so the Observable itself is returned.
        return callAdapter;
    }

}
