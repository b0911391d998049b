/*
 * Wraps a successful HTTP response. Its body is read by ResponseBodyProvider the first time data
 * is accessed, then reused, and toString forces that read.
 */
package api.response2

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.common.ResponseBodyProvider
import retrofit2.Response

data class SuccessResponse<T : Any>(
    val response: Response<*>,
) : ApiResponse<T>() {
    val data = lazy(ResponseBodyProvider(this))

    override fun toString() = "[${this::class.java.simpleName}](data=${data.value})"
}
