/*
 * Wraps a Cursor, a BufferedSource or an HttpURLConnection so callers can release any of them
 * through one Closeable. close picks the release call from kind: close for the first two,
 * disconnect for the connection. errorMessage and readErrorStream apply only to the connection
 * case. They turn a non-2xx response into readable text that includes the error body.
 */
package app.network2

import android.database.Cursor
import app.logging.Logger2
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.ArrayList
import okio.BufferedSource

// kind 0 wraps a Cursor, 1 a BufferedSource, anything else an HttpURLConnection
class CloseableResource : Closeable {
    private val kind: Int
    private val source: Any

    constructor(source: Any, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * Builds a kind 1 wrapper around body; list is ignored.
     */
    constructor(list: ArrayList<*>, body: BufferedSource) {
        kind = 1
        source = body
    }

    /**
     * Expects source to be an HttpURLConnection; the cast throws for the other two kinds.
     */
    fun errorMessage(): String? {
        val connection = source as HttpURLConnection
        val success = try {
            // Integer division keeps only the status class, so 204 / 100 = 2 counts as success and
            // 404 / 100 = 4 does not; an IOException counts as failure.
            connection.responseCode / 100 == 2
        } catch (unused: IOException) {
            false
        }
        // Returns null on success; an IOException while re-reading the code or the error body is
        // logged, and its message is returned instead.
        return try {
            if (success) {
                null
            } else {
                "Unable to fetch " + connection.url + ". Failed with " + connection.responseCode + "\n" + readErrorStream(connection)
            }
        } catch (th: IOException) {
            Logger2.log("get error failed ", th)
            th.message
        }
    }

    companion object {
        fun readErrorStream(connection: HttpURLConnection): String {
            // A connection with no error stream gives an empty body.
            val errorStream = connection.errorStream ?: return ""
            val input = InputStreamReader(errorStream)
            val buf = BufferedReader(input)
            val sb = StringBuilder()
            try {
                while (true) {
                    // Each line is followed by '\n', so any non-empty result ends with a newline.
                    val line = buf.readLine() ?: break
                    sb.append(line)
                    sb.append('\n')
                }
            } catch (e: Exception) {
                throw e
            } finally {
                // A failure while closing is swallowed, so it never hides the result or an earlier
                // exception.
                try {
                    buf.close()
                } catch (unused: Exception) {
                }
            }

            return sb.toString()
        }
    }

    override fun close() {
        when (kind) {
            0 -> {
                (source as Cursor).close()
            }

            1 -> {
                (source as BufferedSource).close()
            }

            else -> {
                (source as HttpURLConnection).disconnect()
            }
        }
    }
}
