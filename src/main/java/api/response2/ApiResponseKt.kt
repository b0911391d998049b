/*
 * Turns an ApiResponse into a value. A success yields its body, or nullIsErrorType when the body
 * is null. An invalid key or network error is thrown as a StorytellerError wrapping an
 * HttpException, and an ExceptionResponse rethrows its exception.
 */
package api.response2

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.ApiResponse
import retrofit2.HttpException

@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResponse<*>.getOrThrow(nullIsErrorType: Any?): T? {
    // The cast to T is unchecked, so a wrong type shows up only where the caller uses the result.
    return when (this) {
        is SuccessResponse<*> -> (data.value ?: nullIsErrorType) as T?
        is InvalidKeyResponse -> throw StorytellerError.InvalidAPIKeyError(HttpException(response))
        is NetworkErrorResponse -> throw StorytellerError.NetworkError(HttpException(response))
        is ExceptionResponse -> throw exception
        else -> throw IllegalStateException("Unknown response $this")
    }
}

/** The body of a success response, or default when there is none or the request failed. */
@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResponse<*>.dataOrDefault(default: T): T =
    ((this as? SuccessResponse<*>)?.data?.value as T?) ?: default
