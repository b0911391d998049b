/*
 * Runs one HTTP request with a bounded number of retries. start() arms the attempt counter and
 * posts a CallbackRunnable with code 0 to the handler in ValnoraUtil.requestHandler. execute()
 * builds the URL from host, path and params, sends the headers and an optional POST body, and
 * reads the status. A 200–399 status stores the body text and response headers and posts code 1.
 * Any other status or an exception goes through retry(), which posts code 2 and, while attempts
 * remain, waits and calls execute() again on the same thread.
 */
package net.melsatia

import android.net.Uri
import android.os.Bundle
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.npaw.valnora.lib6.ValnoraLog
import com.npaw.valnora.lib6.ValnoraUtil
import debug.DebugLog
import logging.LogPrinter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

class HttpRequest(var host: String?, val path: String?) {

    var method = "GET"
    var params: HashMap<String, Any?>? = null
    var requestHeaders: LinkedHashMap<String, String>? = null

    /**
     * Counts retries after the first attempt: start() sets retriesLeft to retryLimit + 1, so the
     * default 3 allows four attempts in total.
     */
    var retryLimit = 3
    /**
     * Decremented at the start of each execute(); retry() runs another attempt only while this is
     * still above zero.
     */
    var retriesLeft = 0

    // Response info
    var responseHeaders: Map<String, List<String>>? = null
    var response: String? = null

    /**
     * Holds the connection of the latest attempt; a nested retry overwrites it, which is why
     * execute() disconnects through its own attemptConnection.
     */
    var connection: HttpURLConnection? = null

    var body: String? = null
    /**
     * Used only as the pause in milliseconds before each retry.
     */
    val timeout = 5000 // 5 seconds

    // Delegate
    val responseListeners = ArrayList<ResponseListener>(1)
    val errorListeners = ArrayList<ErrorListener>(1)

    /**
     * Posts code 2 on every failure, including the last one, then blocks the calling thread and
     * re-enters execute() recursively. With retryLimit 3, after the first failure retriesLeft is
     * 3, so the log reads Retry 1 of 3 (3 + 1 - 3).
     */
    fun retry() {
        val handler = ValnoraUtil.requestHandler.value as android.os.Handler
        handler.post(CallbackRunnable(this, 2))

        if (retriesLeft > 0) {
            val m =
                "Request \"" + path + "\" failed. Retry \"" + (retryLimit + 1 - retriesLeft) + "\" of " + retryLimit + " in " + timeout + "ms."
            LogPrinter.warn(m)

            try {
                Thread.sleep(timeout.toLong())
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            execute()
        }
    }

    /**
     * Concatenates host and path with no separator added; when params is null or empty, no query
     * part is appended at all.
     */
    fun buildUrl(): String {
        val urlBuilder = StringBuilder()

        // Base
        if (host != null) urlBuilder.append(host)
        if (path != null) urlBuilder.append(path)

        // Query
        var query = ""
        if (params != null && !params!!.isEmpty()) {
            val params = this.params
            // Uri.Builder percent-encodes each key and value; HashMap iteration gives no fixed
            // parameter order.
            val queryBuilder = Uri.parse("?").buildUpon()
            for ((key, value) in params!!) {
                var str: String? = null
                if (value is Map<*, *>) {
                    str = ValnoraUtil.mapToJsonString(value)
                } else if (value is Bundle) {
                    str = ValnoraUtil.bundleToJsonString(value)
                } else if (value != null) {
                    str = value.toString()
                }

                // Null or empty values are dropped and the events key is never sent, so {a=1,
                // b="", events=x} yields ?a=1.
                if (str != null && str.isNotEmpty() && key != "events") {
                    queryBuilder.appendQueryParameter(key, str)
                }
            }
            query = queryBuilder.toString()
        }

        urlBuilder.append(query)
        return urlBuilder.toString()
    }

    fun execute() {
        // Decremented before anything can throw, so an attempt that fails while building the URL
        // still counts.
        retriesLeft--
        var attemptConnection: HttpURLConnection? = null
        try {
            val req = URL(buildUrl())

            if (DebugLog.level.isAtLeast(ValnoraLog.Level.VERBOSE)) {
                LogPrinter.log(ValnoraLog.Level.VERBOSE, "XHR Req: " + req.toExternalForm())
                if (body != null && !body!!.isEmpty() && method == "POST") {
                    LogPrinter.debug("Req body: $body")
                }
            }

            connection = FirebasePerfUrlConnection.instrument(req.openConnection()) as HttpURLConnection
            // This local copy lets the finally block disconnect this attempt's own connection even
            // after a nested retry has replaced the field.
            attemptConnection = connection
            connection!!.requestMethod = method

            // Headers
            if (requestHeaders != null) {
                for ((key, value) in requestHeaders!!) {
                    connection!!.setRequestProperty(key, value)
                }
            }

            // Body
            if (body != null && !body!!.isEmpty() && method == "POST") {
                // The body is sent only for a non-empty body with method exactly "POST", encoded
                // as UTF-8, and it must be written before responseCode is read, because reading
                // responseCode sends the request.
                val os = connection!!.outputStream
                val data = body!!.toByteArray(Charsets.UTF_8)
                os.write(data)
                os.close()
            }

            val status = connection!!.responseCode

            val statusInfo = "Response code for: $path $status"
            LogPrinter.debug(statusInfo)

            // Any 2xx or 3xx status counts as success; every other status goes to retry().
            if (status in 200..399) {
                responseHeaders = connection!!.headerFields

                val streamReader =
                    BufferedReader(InputStreamReader(connection!!.inputStream))
                val responseStrBuilder = StringBuilder()

                var first = true
                // Lines are rejoined with single newlines and no trailing newline, so CRLF endings
                // and a final newline are not kept.
                var inputStr: String? = streamReader.readLine()
                while (inputStr != null) {
                    if (!first) responseStrBuilder.append('\n')
                    responseStrBuilder.append(inputStr)

                    first = false
                    inputStr = streamReader.readLine()
                }
                streamReader.close()

                this.response = responseStrBuilder.toString()

                (ValnoraUtil.requestHandler.value as android.os.Handler).post(
                    CallbackRunnable(
                        this,
                        1
                    )
                )
            } else {
                // Error
                this.retry()
            }
        } catch (e: UnknownHostException) {
            // Retry
            this.retry()

            // This runs only after retry() returns, that is, after every nested attempt below this
            // one has finished.
            DebugLog.logError(e.message)
        } catch (e: Exception) {
            this.retry()

            DebugLog.logException(e)
        } finally {
            // Because retries run inside the catch block, this attempt's connection stays open
            // until the whole retry chain below it returns.
            attemptConnection?.disconnect()
        }
    }

    /**
     * Takes the value first and the key second; a repeated key replaces the earlier value, and
     * null values are stored but later skipped by buildUrl().
     */
    fun addParam(value: Any?, key: String) {
        if (params == null) {
            params = HashMap()
        }
        params!![key] = value
    }

    /**
     * Resets the attempt budget and posts code 0; nothing in this method calls execute() directly.
     */
    fun start() {
        this.retriesLeft = retryLimit + 1
        val handler = ValnoraUtil.requestHandler.value as android.os.Handler
        handler.post(CallbackRunnable(this, 0))
    }

    fun addResponseListener(listener: ResponseListener) {
        responseListeners.add(listener)
    }

    fun addErrorListener(listener: ErrorListener) {
        errorListeners.add(listener)
    }
}
