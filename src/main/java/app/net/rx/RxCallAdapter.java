/*
 * Retrofit call adapter that wraps each call in a CallObservable that executes it. It can add a
 * stage that wraps events into Results or unwraps bodies, then converts the stream to the reactive
 * type selected by the flags.
 */
package app.net.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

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
    public final Object adapt(Call call) {
        // Mode 2 falls into CallObservable's executing branch, so the Call itself is the source.
        Observable callAdapter = new CallObservable(call, 2);
        // isResult wins over isBody. With neither flag set, the raw Response is emitted.
        if (isResult) {
            callAdapter = new CallObservable(callAdapter, 1);
        } else if (isBody) {
            callAdapter = new CallObservable(callAdapter, 0);
        }

        // The flags are checked in this order, so the first true one decides the return type.
        // LATEST keeps only the newest item under backpressure.
        if (isFlowable) {
            return callAdapter.toFlowable(BackpressureStrategy.LATEST);
        }

        if (isSingle) {
            // singleOrError signals an error if the stream completes without emitting an item.
            return callAdapter.singleOrError();
        }

        if (isMaybe) {
            return callAdapter.singleElement();
        }

        if (isCompletable) {
            return callAdapter.ignoreElements();
        }
        // With no type flag set, the plain Observable is returned.
        return callAdapter;
    }

}
