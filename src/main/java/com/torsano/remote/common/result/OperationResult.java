/*
 * Models a request outcome as one of two subclasses and lets callers read the value without
 * checking which one they hold.
 */
package com.torsano.remote.common.result;

import kotlin.NoWhenBranchMatchedException;

/**
 * The result of a request: Success with its value, or Failure with the error.
 */
public abstract class OperationResult<T> {

    public static final class Success<T> extends OperationResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure<T> extends OperationResult<T> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }

    /**
     * Success returns its stored value, which may itself be null, and Failure returns null, so a
     * null result does not tell the two apart.
     */
    public final T getValueOrNull() {
        T result;
        if (this instanceof Success) {
            result = ((Success<T>) this).value;
        } else {
            // Any other subclass throws NoWhenBranchMatchedException.
            if (!(this instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            result = null;
        }
        return result;
    }

}
