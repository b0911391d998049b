package app.logging

import android.os.Handler
import app.async.DispatchTask
import app.callbacks.ResultCallback
import app.logging2.Logger
import app.logging2.Logger2
import dispatch.MultiTypeHandler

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

    /**
     * Leaves both fields null; they must hold a Handler and a ResultCallback before postResult, or
     * its casts fail.
     */
    constructor()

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
            (loggingService as Logger2).error(message, "InteractionsDaemon", throwable)
        }
    }

    override fun warn(msg: String, tag: String, e: Exception?) {
        if ((extraCondition as () -> Boolean)()) {
            (loggingService as Logger2).warn(msg, tag, e)
        }
    }

    // Posts the result to the callback on the handler; a code of 0 means success.
    fun postResult(result: HandlerResult) {
        // The log methods need the first constructor, and this method needs a Handler and a
        // ResultCallback, or the casts fail.
        val code = result.code
        val handler = extraCondition as Handler
        val callback = loggingService as ResultCallback
        if (code == 0) {
            handler.post(MultiTypeHandler(24, callback, result.value))
        } else {
            // Any nonzero code is forwarded with the callback, and the value is not passed.
            handler.post(DispatchTask(callback, code, 5))
        }
    }
}
