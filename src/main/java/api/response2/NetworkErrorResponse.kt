/*
 * Holds a failed HTTP response that getOrThrow reports as a network error.
 */
package api.response2

import retrofit2.Response

data class NetworkErrorResponse(
    val response: Response<*>,
) : HttpErrorResponse() {
    override fun toString(): String = describeError(response)
}
