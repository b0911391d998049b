/*
 * Wraps a Throwable in the ErrorState hierarchy; both constructors pass only the throwable on.
 */
package api.response

class ExceptionError(throwable: Throwable) : ErrorState(throwable) {
    constructor(throwable: Throwable, flags: Int) : this(throwable)
}
