package api.response2

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.ApiResponse
import retrofit2.HttpException

@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResponse.getOrThrow(nullIsErrorType: Any?): T? {
    // A null success body yields nullIsErrorType; every error variant throws instead of returning.
    return when (this) {
        is SuccessResponse -> (data.value ?: nullIsErrorType) as T?
        is InvalidKeyResponse -> throw StorytellerError.InvalidAPIKeyError(HttpException(response))
        is NetworkErrorResponse -> throw StorytellerError.NetworkError(HttpException(response))
        is ExceptionResponse -> throw exception
    }
}
