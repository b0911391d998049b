package api.response

/**
 * The server answered with an unsuccessful status code.
 */
class HttpError(val statusCode: Int, throwable: Throwable) : ErrorState(throwable)
