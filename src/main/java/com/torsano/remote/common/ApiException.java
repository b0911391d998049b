/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.torsano.remote.common;

public final class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

}
