/*
 * Logs a failed request's throwable and turns it into an ErrorState. UnknownHostException becomes
 * NetworkError, SocketTimeoutException becomes ConnectionError, and anything else becomes
 * ExceptionError with 0 as its second argument.
 */
package com.pl.barcelona.data.common

import android.util.Log
import api.response.ConnectionError
import api.response.ErrorState
import api.response.ExceptionError
import api.response.Mapper
import api.response.NetworkError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ThrowableErrorMapper : Mapper<Throwable, ErrorState>() {
    override fun mapFrom(from: Throwable): ErrorState {
        // Logging happens before classification, so every mapped failure is logged, including ones
        // that get a specific type.
        Log.e("ThrowableErrorMapper", "Request failed", from)
        return when (from) {
            is UnknownHostException -> NetworkError(from)
            is SocketTimeoutException -> ConnectionError(from)
            else -> ExceptionError(from, 0)
        }
    }
}
