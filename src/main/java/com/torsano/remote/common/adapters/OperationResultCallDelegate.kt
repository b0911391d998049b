/*
 * Adapts a Call<ResponseBody> into a Call<OperationResult<ResponseBody>>. execute converts the
 * result on the calling thread. enqueue hands the delegate an OperationResultCallback that does
 * the same conversion asynchronously. Both paths deliver Response.success holding Success with the
 * body or Failure with an error, so failures come back as values.
 */
package com.torsano.remote.common.adapters

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import okio.Timeout

/**
 * Wraps the response of an API request into an [OperationResult].
 */
internal class OperationResultCallDelegate<ResponseBody : Any>(
    private val delegate: Call<ResponseBody>,
) : Call<OperationResult<ResponseBody>> {

    override fun clone() = OperationResultCallDelegate(delegate.clone())

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<OperationResult<ResponseBody>> {
        val result: OperationResult<ResponseBody> = try {
            // Retrofit gives a null body for non-2xx responses, so error statuses take the null
            // branch below.
            val body = delegate.execute().body()

            // The thrown exception is caught by the Throwable branch, giving
            // Failure(IllegalArgumentException).
            if (body == null) throw IllegalArgumentException()
            OperationResult.Success(body)
        } catch (e: HttpException) {
            // Any HttpException is reported as ContentNotFoundError, whatever its status code.
            OperationResult.Failure(StorytellerError.ContentNotFoundError)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it stops the caller instead of being returned as a
            // Failure.
            throw e
        } catch (e: Throwable) {
            OperationResult.Failure(e)
        }

        return Response.success(result)
    }

    override fun enqueue(callback: Callback<OperationResult<ResponseBody>>) =
        delegate.enqueue(OperationResultCallback(this, callback))

    override fun isCanceled() = delegate.isCanceled

    override fun isExecuted() = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    override fun request() = delegate.request()
}
