package com.torsano.remote.common.adapters

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the raw outcome of an enqueued delegate call and passes an OperationResult to the
 * caller's callback. It reports owner as the call, so the caller sees the wrapping delegate.
 */
internal class OperationResultCallback<ResponseBody : Any>(
    private val owner: OperationResultCallDelegate<ResponseBody>,
    private val callback: Callback<OperationResult<ResponseBody>>,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val result: OperationResult<ResponseBody> = if (response.isSuccessful) {
            val body = response.body()

            // A successful status with an empty body gives Failure(IllegalArgumentException), the
            // same as execute.
            if (body == null) {
                OperationResult.Failure(IllegalArgumentException())
            } else {
                OperationResult.Success(body)
            }
        } else {
            // A non-2xx status gives NetworkError here, while execute reaches
            // Failure(IllegalArgumentException) for the same response.
            OperationResult.Failure(StorytellerError.NetworkError())
        }

        callback.onResponse(owner, Response.success(result))
    }

    /**
     * Transport failures are also sent through onResponse as a Failure that carries the throwable.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) =
        callback.onResponse(owner, Response.success(OperationResult.Failure<ResponseBody>(t)))
}
