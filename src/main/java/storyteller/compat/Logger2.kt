package storyteller.compat

import android.util.Log

/**
 * Writes debug messages to logcat under the tag it is given.
 */
class Logger2(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }
}
