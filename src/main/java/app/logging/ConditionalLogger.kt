package app.logging

import app.logging2.Logger
import app.logging2.Logger2

/**
 * [Logger] implementation that allows for
 * log messages to be emitted only when the
 * [extraCondition] is met.
 */
internal class ConditionalLogger: Logger {

    // Holds the extra condition, or the handler when results are posted.
    var extraCondition: Any? = null

    // Holds the logging service, or the result callback when results are posted.
    var loggingService: Any? = null

    constructor(loggingService: Logger2, extraCondition: () -> Boolean) {
        this.loggingService = loggingService
        this.extraCondition = extraCondition
    }

    fun logMessage(msg: String, tag: String?) {
        // The condition is evaluated on every call, so logging can switch on or off at runtime.
        if ((extraCondition as () -> Boolean)()) {
            (loggingService as Logger2).info(msg, tag)
        }
    }

    override fun info(msg: String, tag: String?) = logMessage(msg, tag)

    override fun error(msg: String?, tag: String?, throwable: Throwable?) = logThrowable(msg, tag, throwable)

    fun logThrowable(message: String?, tag: String?, throwable: Throwable?) {
        if ((extraCondition as () -> Boolean)()) {
            (loggingService as Logger2).error(message, tag, throwable)
        }
    }

    override fun warn(msg: String, tag: String, e: Exception?) {
        if ((extraCondition as () -> Boolean)()) {
            (loggingService as Logger2).warn(msg, tag, e)
        }
    }
}
