package api.response2

import com.torsano.remote.common.ApiResponse
import retrofit2.Response

sealed class HttpErrorResponse : ApiResponse<Nothing>() {
    fun describeError(errorResponse: Response<*>): String {
        // string() consumes the one-shot OkHttp body; a null or empty body falls back to the class
        // name and HTTP code.
        val errorMessage = errorResponse.errorBody()?.string()
        return if (errorMessage.isNullOrEmpty()) {
            "[${this::class.java.simpleName}-${errorResponse.code()}](errorResponse=$errorResponse)"
        } else {
            errorMessage
        }
    }
}
