/*
 * Holds a failed HTTP response that getOrThrow reports as an invalid API key.
 */
package api.response2

import retrofit2.Response

data class InvalidKeyResponse(
    val response: Response<*>,
) : HttpErrorResponse() {
    override fun toString(): String = describeError(response)
}
