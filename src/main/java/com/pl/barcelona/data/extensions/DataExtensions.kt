/*
 * Wraps suspending calls so callers get an Outcome instead of an exception. One overload wraps any
 * block. The other runs a Retrofit call and maps its body. Both rethrow cancellation, so a
 * cancelled coroutine still stops rather than carrying on with a Failure.
 */
package com.pl.barcelona.data.extensions

import android.util.Log
import com.pl.barcelona.domain.extensions.toFailure
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import api.response.ConnectionError
import api.response.ExceptionError
import api.response.Failure
import api.response.HttpError
import api.response.NetworkError
import api.response.Outcome
import api.response.Success
import retrofit2.Response

/**
 * Any throwable from function, except cancellation which is rethrown, becomes a Failure holding ExceptionError.
 */
internal suspend inline fun <T> safeCall(crossinline function: suspend () -> T): Outcome<T> {
    return try {
        Success(function())
    } catch (cancellation: CancellationException) {
        // Rethrown before the generic Throwable catch below, which would otherwise swallow
        // cancellation and turn it into an ExceptionError.
        throw cancellation
    } catch (throwable: Throwable) {
        ExceptionError(throwable).toFailure()
    }
}

/**
 * Runs call and hands the body to function only when the status is 2xx and the body is non-null. A
 * 2xx with a null body, or any non-2xx such as 404, becomes Failure(HttpError) carrying that
 * status code.
 */
internal suspend inline fun <R, D> safeCall(
    crossinline call: suspend () -> Response<D>,
    crossinline function: suspend (D) -> R
): Outcome<R> {
    return try {
        val result = call()
        val response = result.raw()
        val responseBody = result.body()

        if (response.isSuccessful && responseBody != null) {
            Success(function(responseBody))
        } else {
            val error = result.errorBody()
            // The error body is read only for this debug log. errorBody() may be null, hence the
            // safe call.
            Log.d("ApiModule", "RESPONSE ====================\n" + error?.string())
            Failure(HttpError(response.code, Throwable("${response.code} Response not successful")))
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Throwable) {
        // An unknown host maps to NetworkError and a socket timeout to ConnectionError. Anything
        // else, including a throw from function but not cancellation, becomes ExceptionError.
        when (exception) {
            is UnknownHostException -> Failure(NetworkError(exception))
            is SocketTimeoutException -> Failure(ConnectionError(exception))
            else -> Failure(ExceptionError(exception))
        }
    }
}
