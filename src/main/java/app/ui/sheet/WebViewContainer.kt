/*
 * Holds one page's WebView, its prefetched HTML and the UI state that observers read. The cache
 * creates the container, sets its url and state, and runs fetchHtmlContent on this scope to fill
 * initialHtml. It then builds webView, whose page callbacks write Loaded or Error into state.
 */
package app.ui.sheet

import android.content.Context
import android.webkit.WebView
import app.logging2.Logger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Holds the per-URL WebView instance, its prefetched HTML and the backing state flow.
 */
class WebViewContainer(
    val context: Context,
    val okHttpClient: OkHttpClient?,
    val loggingService: Logger
) {
    /**
     * Null until first requested; reset to null after destroy on eviction.
     */
    var webView: WebView? = null
    /**
     * Stays null until the fetch finishes; a WebView built before then loads the URL directly.
     */
    var initialHtml: String? = null
    /**
     * Starts as Loading with an empty URL; the cache sets Loading(url) right after construction.
     */
    val state = MutableStateFlow<UiState?>(LoadingState(""))
    val stateFlow: StateFlow<UiState?> = state.asStateFlow()
    /**
     * The cache cancels this scope on eviction, which stops a pending fetch.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var url: String? = null

    /**
     * Fetches the HTML content, returning an empty string on failure.
     */
    fun fetchHtmlContent(url: String): String {
        // Exceptions from building the request, such as a malformed URL, or from executing it are
        // logged and give an empty string.
        return try {
            val request = Request.Builder()
                .url(url)
                .header("Accept", "text/html")
                .build()

            // A null client yields a null response, which becomes an empty string below. The call
            // blocks, which is why the cache runs it on the IO scope.
            val response = okHttpClient?.newCall(request)?.let { FirebasePerfOkHttpClient.execute(it) }
            // use closes the response even on the early return.
            response.use {
                if (it == null || !it.isSuccessful) {
                    return@use ""
                }
                it.body?.string() ?: ""
            }
        } catch (e: Exception) {
            loggingService.error("Failed to fetch html content", "WebViewContainer", e)
            ""
        }
    }
}
