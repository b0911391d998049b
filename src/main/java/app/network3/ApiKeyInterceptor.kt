/*
 * Rewrites each outgoing OkHttp request before passing it on. For API_HOST it rebuilds the query
 * string with the client platform, the version and the stored API key, and sets an SDK User-Agent;
 * when the key is blank it answers locally with 401 instead. For other hosts it only sets the
 * system User-Agent. Exceptions from the chain on either path become a synthetic 408 response
 * instead of propagating. The key is read from preferences on the first call and cached in apiKey.
 */
package app.network3

import android.content.SharedPreferences
import android.os.Build
import com.torsano.ui.util.PlatformType
import app.logging2.Logger2
import app.logging2.Logger3
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import storyteller.prefs.PreferenceService
import storyteller.prefs.PrefsService

class ApiKeyInterceptor(
    val preferenceService: PreferenceService,
    val loggingService: Logger2,
    val platformType: PlatformType,
) : Interceptor {

    /**
     * Set to an empty string rather than null when the preference is missing, so the read happens
     * only once; a blank key then gives every API request a 401 for the life of this instance.
     */
    var apiKey: String? = null

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        if (apiKey == null) {
            // Read the stored API key once and keep it for later requests.
            val preferences = (preferenceService as PrefsService).sharedPreferences.value as SharedPreferences
            apiKey = preferences.getString("StorytellerPrefs.PREFS_KEY_API_KEY", "") ?: ""
        }

        val originalQueryParameters = mutableMapOf<String, List<String>>()
        val originalRequest = chain.request()

        // For API requests, a parameter with no value (e.g. ?flag) yields only null, so its list
        // ends up empty and the rebuild below drops it from the URL.
        originalRequest.url.queryParameterNames.forEach { queryName ->
            val queryValues = originalRequest.url.queryParameterValues(queryName)
                .filterNotNull() // never want a null value!

            originalQueryParameters[queryName] = queryValues.toMutableList()
        }

        // If we are sending to the Storyteller API, need to handle special cases.
        var ktorResponse = if (originalRequest.url.host == API_HOST) {

            val key = apiKey
            // Requests to the API are answered locally with 401 when no API key is set.
            if (key == null || key.isBlank()) {
                Logger3.e(logger = loggingService, message = "API KEY is null or blank")

                val request = chain.request()

                return Response.Builder()
                    .message("API KEY is required but was null or blank.")
                    .protocol(Protocol.HTTP_2)
                    .request(request)
                    .body(
                        "API KEY is required but was null or blank.".toResponseBody(
                            "".toMediaTypeOrNull(),
                        )
                    )
                    .code(401)
                    .build()
            }

            val newUriBuilder = originalRequest.url.newBuilder()

            val currentKey = apiKey
            if (currentKey == null || currentKey.isBlank()) {
                Logger3.e(logger = loggingService, message = "API KEY is empty")
            }

            // Setup the new query parameters, add clientPlatform
            originalQueryParameters.apply {
                // put replaces any values the caller already sent under these names.
                put("ClientPlatform", listOf(platformType.value))
                put("ClientVersion", listOf("11.0.4"))
                apiKey?.let { key ->
                    if (key.isNotBlank())
                        put("x-storyteller-api-key", listOf(key))
                }
            }

            // Clear all query parameters
            originalQueryParameters.keys.forEach { queryName ->
                newUriBuilder.removeAllQueryParameters(queryName)
            }

            // Names are sorted case-sensitively, with each name's values in their original order.
            // For example, ?z=1&a=2 becomes ClientPlatform, ClientVersion, a=2,
            // x-storyteller-api-key, z=1.
            originalQueryParameters.toSortedMap().forEach { (queryName, values) ->
                values.forEach { value ->
                    newUriBuilder.addQueryParameter(queryName, value)
                }
            }

            // Setup the customized request
            val newRequest = originalRequest.newBuilder()
                .url(newUriBuilder.build())
                .header("User-Agent", "Storyteller-SDK-${platformType.value}/11.0.4 (${platformType.value} version: ${Build.VERSION.SDK_INT})")

            // Any exception from the chain becomes a 408 with an empty body and a message holding
            // the exception class and text, so callers get a response instead of the exception.
            try {
                chain.proceed(newRequest.build())
            } catch (e: Exception) {
                Response.Builder()
                    .message("${e::class.java.name} msg=${e.message}")
                    .protocol(Protocol.HTTP_2)
                    .request(originalRequest)
                    .body(
                        "".toResponseBody(
                            "".toMediaTypeOrNull(),
                        )
                    )
                    .code(408)
                    .build()
            }
        } else {
            // Query parameters are left untouched here; User-Agent is set to http.agent, or to an
            // empty string when that property is absent.
            val newRequest = originalRequest.newBuilder()

            // Set User-Agent header with system-provided agent string.
            newRequest.header("User-Agent", System.getProperty("http.agent") ?: "")

            try {
                chain.proceed(newRequest.build())
            } catch (e: Exception) {
                Response.Builder()
                    .message("${e::class.java.name} msg=${e.message}")
                    .protocol(Protocol.HTTP_2)
                    .request(originalRequest)
                    .body(
                        "".toResponseBody(
                            "".toMediaTypeOrNull(),
                        )
                    )
                    .code(408)
                    .build()
            }
        }

        return ktorResponse
    }

    companion object {
        /** The host of the SDK's API: only its requests carry the key and client parameters. */
        const val API_HOST = "api.usestoryteller.com"
    }
}
