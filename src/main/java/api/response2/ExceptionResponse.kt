/*
 * Wraps a caught exception as an error response, printed as the exception's localized message.
 */
package api.response2

internal data class ExceptionResponse(
    val exception: Exception,
) : HttpErrorResponse() {
    val message: String? = exception.localizedMessage

    override fun toString() = "[${this::class.java.simpleName}](message=$message)"
}
