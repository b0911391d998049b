package app.logging

import android.util.Log

/**
 * Static logger for failures that have no logging service at hand.
 */
object Logger2 {
    fun log(msg: String, th: Throwable) {
        Log.w("Logger2", msg, th)
    }
}
