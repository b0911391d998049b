package logging

import android.util.Log
import app.logging2.Logger2

/**
 * The SDK's logging service: its lines reach Logcat only while enableLogging is on, which the
 * app sets through Storyteller.enableLogging.
 */
open class LoggingService : Logger2(), Logger {
    var enableLogging: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    fun log(msg: String, tag: String?) = info(msg, tag)

    override fun debug(msg: String, tag: String?) {
        if (!enabled) return
        Log.d(tag, msg)
    }
}
