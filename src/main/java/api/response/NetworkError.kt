package api.response

/**
 * The host could not be resolved.
 */
class NetworkError(throwable: Throwable) : ErrorState(throwable)
