/*
 * Wraps a successful result value as an Outcome of the same type.
 */
package api.response

data class Success<out T>(val value: T) : Outcome<T>()
