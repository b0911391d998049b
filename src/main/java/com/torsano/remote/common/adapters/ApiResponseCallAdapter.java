/*
 * Adapts a Retrofit call by wrapping it in an ApiResponseCallDelegate tied to a coroutine scope,
 * and the mode fixed at construction decides what adapt returns.
 */
package com.torsano.remote.common.adapters;

import java.lang.reflect.Type;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ApiResponseCallAdapter implements CallAdapter {
    // 0: blocks on the call and returns its result; otherwise the delegating call is returned
    public final int mode;
    public final Type responseType;
    public final CoroutineScope scope;

    public ApiResponseCallAdapter(Type responseType, CoroutineScope scope, int mode) {
        this.mode = mode;
        this.responseType = responseType;
        this.scope = scope;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        switch (mode) {
            // Mode 0 starts the delegate through launch and returns whatever launch produces, not
            // the delegate.
            case 0:
                {
                    ApiResponseCallDelegate delegate = new ApiResponseCallDelegate(call, scope);
                    return delegate.launch();
                }
            // Any other mode, negative ones included, returns the delegate itself without
            // launching it.
            default:
                return new ApiResponseCallDelegate(call, scope);
        }
    }
}
