package app.logging2

/**
 * Logging sink: info, warning and error lines, each with a tag.
 */
interface Logger {
    fun info(msg: String, tag: String?)

    fun warn(msg: String, tag: String = "Storyteller", e: Exception? = null)

    fun error(msg: String?, tag: String? = null, throwable: Throwable? = null)
}
