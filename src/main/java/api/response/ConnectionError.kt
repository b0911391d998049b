package api.response

/**
 * The connection timed out.
 */
class ConnectionError(throwable: Throwable) : ErrorState(throwable)
