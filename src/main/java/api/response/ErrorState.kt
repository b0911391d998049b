package api.response

/**
 * Why a call failed: NetworkError, ConnectionError, HttpError or ExceptionError.
 */
sealed class ErrorState(val throwable: Throwable)
