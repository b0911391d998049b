package api.response

/**
 * The result of a data call: a Success with its value, or a Failure with its ErrorState.
 */
sealed class Outcome<out T>
