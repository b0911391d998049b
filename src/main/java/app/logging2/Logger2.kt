/*
 * Sends warn, info and error messages to the Android log, but only while enabled is true; it
 * starts false, so nothing is logged until a caller sets it.
 */
package app.logging2

import android.util.Log

abstract class Logger2 : Logger {
    companion object
    var enabled: Boolean = false

    final override fun warn(msg: String, tag: String, e: Exception?) {
        if (!enabled) return
        // A non-null exception is added to the message text as its string form, not passed to
        // Log.w as a throwable.
        Log.w(tag, if (e != null) "$msg: $e" else msg)
    }

    override fun info(msg: String, tag: String?) {
        if (!enabled) return
        Log.i(tag, msg)
    }

    override fun error(msg: String?, tag: String?, throwable: Throwable?) {
        if (!enabled) return
        Log.e(tag, msg, throwable)
    }
}
