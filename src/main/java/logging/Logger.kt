package logging

import android.util.Log

/**
 * The SDK's logging service as most of its users name it: the info, warning and error lines of
 * app.logging2.Logger plus debug lines. The companion holds the app's static log calls.
 */
interface Logger : app.logging2.Logger {
    fun debug(msg: String, tag: String? = null)

    companion object {
        private const val TAG = "FCB"

        /** Logs [message] through [service] as an info line. */
        @JvmStatic
        fun log(service: Logger, message: String) = service.info(message, null)

        @JvmStatic
        fun logMessage(vararg message: Any?) {
            Log.i(TAG, message.joinToString(" "))
        }

        @JvmStatic
        fun logError(vararg message: Any?) {
            Log.e(TAG, message.joinToString(" "))
        }

        @JvmStatic
        fun error(throwable: Throwable?) {
            Log.e(TAG, throwable?.message.orEmpty(), throwable)
        }
    }
}
