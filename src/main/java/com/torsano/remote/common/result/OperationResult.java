package com.torsano.remote.common.result;

import serial.SerializableMarker;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

@SerializableMarker
public abstract class OperationResult<T> {

    public static final OperationResult$Companion Companion = new OperationResult$Companion();
    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OperationResultSerializerProvider.INSTANCE);

    public final T getValueOrNull() {
        T result;
        if (this instanceof OperationResult$Success) {
            result = (T) ((OperationResult$Success) this).value;
        } else {
            // Any subtype besides Success and Failure throws NoWhenBranchMatchedException instead
            // of returning null.
            if (!(this instanceof OperationResult$Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // Failure yields null, so a null return can also mean a Success holding null.
            result = null;
        }
        return result;
    }

}
