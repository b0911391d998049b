package app.logging2

/**
 * Shorthands that log one line to a [Logger] under the "Storyteller" tag.
 */
object Logger3 {
    fun e(logger: Logger, message: String, tag: String = "Storyteller", throwable: Throwable? = null) =
        logger.error(message, tag, throwable)

    fun warn(logger: Logger, message: String, tag: String = "Storyteller") = logger.warn(message, tag, null)
}
