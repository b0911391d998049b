/*
 * Wraps a Retrofit call so callers receive an ApiResponse instead of a raw Response. Status codes
 * 200 to 299 become SuccessResponse, 401 and 404 become InvalidKeyResponse, any other code becomes
 * NetworkErrorResponse, and caught exceptions become ExceptionResponse. execute and launch block
 * on the scope's context while enqueue runs on the scope, and each applies that same mapping.
 * Request metadata, timeout and cancellation are forwarded to the wrapped call.
 */
package com.torsano.remote.common.adapters

import com.torsano.remote.common.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import api.response2.ExceptionResponse
import api.response2.InvalidKeyResponse
import api.response2.NetworkErrorResponse
import api.response2.SuccessResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

internal class ApiResponseCallDelegate(
    private val delegate: Call<Any>,
    private val scope: CoroutineScope,
) : Call<ApiResponse<Any>> {

    /**
     * The clone wraps a fresh copy of the delegate, which can run on its own, and it shares the
     * same scope.
     */
    override fun clone() = ApiResponseCallDelegate(delegate.clone(), scope)
    override fun request(): Request = delegate.request()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun cancel() = delegate.cancel()
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun timeout(): Timeout = delegate.timeout()

    override fun execute(): Response<ApiResponse<Any>> {
        // runBlocking holds the calling thread until the block finishes, using the scope's
        // context.
        return runBlocking(scope.coroutineContext) {
            // This sits outside the try, so an I/O failure here is thrown from execute rather than
            // becoming an ExceptionResponse.
            val response = delegate.execute()
            val callResult: ApiResponse<Any> = try {
                // For example, 204 gives SuccessResponse, 404 gives InvalidKeyResponse and 500
                // gives NetworkErrorResponse.
                when (response.code()) {
                    in 200..299 -> SuccessResponse<Any>(response)
                    401, 404 -> InvalidKeyResponse(response)
                    else -> NetworkErrorResponse(response)
                }
            } catch (ex: Exception) {
                ExceptionResponse(ex)
            }
            // Error statuses are still wrapped with Response.success, so callers inspect the
            // ApiResponse type instead of the Retrofit status.
            Response.success(callResult)
        }
    }
    override fun enqueue(callback: Callback<ApiResponse<Any>>) {
        // enqueue returns at once, and the callback runs on whatever dispatcher the scope uses.
        scope.launch {
            try {
                val response = delegate.awaitResponse()
                val callResult: ApiResponse<Any> = try {
                    when (response.code()) {
                        in 200..299 -> SuccessResponse<Any>(response)
                        401, 404 -> InvalidKeyResponse(response)
                        else -> NetworkErrorResponse(response)
                    }
                } catch (ex: Exception) {
                    ExceptionResponse(ex)
                }
                callback.onResponse(this@ApiResponseCallDelegate, Response.success(callResult))
            } catch (ex: Exception) {
                // Failures from awaitResponse also arrive through onResponse as ExceptionResponse,
                // so onFailure is never called.
                callback.onResponse(this@ApiResponseCallDelegate, Response.success(ExceptionResponse(ex)))
            }
        }
    }

    // Executes the call and maps it to an ApiResponse without wrapping it in a Response.
    fun launch(): ApiResponse<Any> = runBlocking(scope.coroutineContext) {
        val callResult: ApiResponse<Any> = try {
            // Inside the try, so an I/O failure comes back as ExceptionResponse, as from enqueue.
            val response = delegate.execute()
            when (response.code()) {
                in 200..299 -> SuccessResponse<Any>(response)
                401, 404 -> InvalidKeyResponse(response)
                else -> NetworkErrorResponse(response)
            }
        } catch (ex: Exception) {
            ExceptionResponse(ex)
        }
        // The last expression of the block is what runBlocking returns, and launch passes it back.
        callResult
    }
}
