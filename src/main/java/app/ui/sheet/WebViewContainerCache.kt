package app.ui.sheet

import android.content.Context
import app.logging2.Logger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Cache that keeps up to three WebView containers alive, evicting the oldest one
 * when a new URL is added to a full cache.
 */
class WebViewContainerCache(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val loggingService: Logger
) {
    internal val containers = LinkedHashMap<String, WebViewContainer>()

    fun getContainerState(url: String): StateFlow<UiState?> {
        // Create a container if it doesn't exist
        if (!containers.containsKey(url)) {
            ensureContainer(url)
        }
        
        // If webView is null (container was just created), create it now
        val container = containers[url]
        // The WebView takes whatever initialHtml the background fetch has stored so far. If the
        // fetch is unfinished, that is null and the URL loads directly.
        if (container != null && container.webView == null) {
            container.webView = WebViewFactory.createWebView(
                container.context,
                url,
                container.initialHtml,
                // A finished page publishes the web view as loaded, a failed one the error; a
                // reload (retry) publishes again.
                onPageLoaded = { webView, failed ->
                    container.state.value = if (failed) ErrorState(url) else LoadedState(webView, url)
                },
                onOpenTicketUrl = { ticketUrl ->
                    loggingService.info("WebView requested ticket URL:  $ticketUrl", "WebViewCache")
                }
            )
        }
        
        // The fallback flow is detached, so nothing ever updates it.
        return containers[url]?.stateFlow ?: MutableStateFlow<UiState?>(LoadingState(url)).asStateFlow()
    }

    fun ensureContainer(url: String) {
        // Don't create a new container if one already exists
        if (containers.containsKey(url)) {
            return
        }

        // Clean up old containers if cache is full
        if (containers.size >= maxSize) {
            // LinkedHashMap keeps insertion order and lookups never reorder it, so this is the
            // earliest-added container, not the least recently used.
            val eldest = containers.entries.first()
            val container = eldest.value
            container.webView?.destroy()
            container.webView = null
            // Cancelling stops a pending fetch from writing initialHtml into the evicted
            // container.
            container.scope.cancel()
            // Collectors still holding this flow see loading instead of a state tied to the
            // destroyed WebView.
            container.state.value = LoadingState("")
            containers.remove(eldest.key)
        }

        val container = WebViewContainer(context, okHttpClient, loggingService)
        container.url = url
        container.state.value = LoadingState(url)

        // Fetch HTML content
        container.scope.launch {
            container.initialHtml = container.fetchHtmlContent(url)
            // Note: WebView will be created lazily when needed, not here
        }

        containers[url] = container
    }

    companion object {
        private const val maxSize = 3
    }
}
