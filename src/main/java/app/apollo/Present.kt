package app.apollo

/**
 * Wraps a present value.
 */
data class Present<T>(val value: T)
