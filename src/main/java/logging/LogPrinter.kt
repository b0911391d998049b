/*
 * Writes the analytics library's messages to Logcat. log filters each message against the shared
 * level, then picks the Logcat priority that matches the message's level. debug, warn and logError
 * all route through log, while logException checks only the ERROR level.
 */
package logging

import android.util.Log
import com.npaw.valnora.lib6.ValnoraLog

/**
 * The analytics library's log: messages at or below [level] go to Logcat under one tag; the
 * default level shows errors only.
 */
object LogPrinter {
    private const val TAG = "Valnora"

    /**
     * Static for Java callers; a change applies at once to every later call.
     */
    @JvmStatic
    var level: ValnoraLog.Level = ValnoraLog.Level.ERROR

    @JvmStatic
    fun log(messageLevel: ValnoraLog.Level, message: String?) {
        if (!level.isAtLeast(messageLevel)) return
        when (messageLevel) {
            ValnoraLog.Level.ERROR -> Log.e(TAG, message.orEmpty())
            ValnoraLog.Level.WARNING -> Log.w(TAG, message.orEmpty())
            ValnoraLog.Level.NOTICE -> Log.i(TAG, message.orEmpty())
            ValnoraLog.Level.DEBUG -> Log.d(TAG, message.orEmpty())
            ValnoraLog.Level.VERBOSE -> Log.v(TAG, message.orEmpty())
            // A message tagged SILENT is never written, even when it passes the level check.
            ValnoraLog.Level.SILENT -> Unit
        }
    }

    @JvmStatic
    fun debug(message: String?) = log(ValnoraLog.Level.DEBUG, message)

    @JvmStatic
    fun warn(message: String?) = log(ValnoraLog.Level.WARNING, message)

    @JvmStatic
    fun logError(message: String?) = log(ValnoraLog.Level.ERROR, message)

    @JvmStatic
    fun logException(exception: Exception) {
        if (level.isAtLeast(ValnoraLog.Level.ERROR)) Log.e(TAG, exception.toString(), exception)
    }
}
