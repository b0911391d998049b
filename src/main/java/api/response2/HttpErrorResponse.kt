package api.response2

import com.torsano.remote.common.ApiResponse
import retrofit2.Response

sealed class HttpErrorResponse : ApiResponse<Nothing>() {
    fun describeError(errorResponse: Response<*>): String {
        // Reading through a peek leaves the OkHttp body unconsumed; a null or empty body falls back
        // to the class name and HTTP code.
        val errorMessage = errorResponse.errorBody()?.let { body ->
            body.source().peek().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
        }
        return if (errorMessage.isNullOrEmpty()) {
            "[${this::class.java.simpleName}-${errorResponse.code()}](errorResponse=$errorResponse)"
        } else {
            errorMessage
        }
    }
}
