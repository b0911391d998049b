/*
 * Adapts a Retrofit call either by wrapping it in AdaptedCall or by enqueuing it at once and
 * returning an object built around the call, chosen by the mode fixed at construction.
 */
package com.torsano.remote.common.adapters;

import androidx.lifecycle.n0_2;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.j;

public final class DeferredCallAdapter implements CallAdapter {

    // 0: wraps the call; otherwise the call is enqueued and a future for its result is returned
    public final int mode;
    public final Type responseType;

    public DeferredCallAdapter(Type responseType, int mode) {
        this.mode = mode;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        switch (mode) {
            case 0:
                // Mode 0 only wraps the call, so no request is started here.
                return new AdaptedCall(call);
            default:
                {
                    // The call is enqueued before adapt returns, so the request starts when adapt
                    // runs rather than when the caller reads the result.
                    j future = new j(call);
                    call.enqueue(new n0_2(future, 28));
                    return future;
                }
        }
    }
}
