/*
 * Creates a WebView, applies shared settings, wires the page callbacks into its clients and starts
 * loading. Prefetched HTML is shown with the page URL as base, so relative links resolve against
 * that site; otherwise the WebView fetches the URL itself.
 */
package app.ui.sheet

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Builds [WebView] instances with shared settings.
 */
object WebViewFactory {

    fun createWebView(
        context: Context,
        url: String,
        initialHtml: String?,
        onPageLoaded: (WebView, Boolean) -> Unit = { _, _ -> },
        onOpenTicketUrl: (String) -> Unit
    ): WebView {
        val webView = WebView(context)
        
        webView.isHapticFeedbackEnabled = false
        
        webView.settings.apply {
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
            allowContentAccess = false
        }
        
        // Without a chrome client, page dialogs and progress events go unhandled.
        webView.webChromeClient = WebChromeClient()
        // Pass the callbacks to WebViewClient
        webView.webViewClient = HeadToHeadEntityMapper(onOpenTicketUrl, 0, onPageLoaded)
        
        // Both null and an empty string (a failed fetch) fall back to loading the URL.
        if (!initialHtml.isNullOrEmpty()) {
            webView.loadDataWithBaseURL(url, initialHtml, "text/html", "UTF-8", null)
        } else {
            webView.loadUrl(url)
        }
        
        return webView
    }
}
