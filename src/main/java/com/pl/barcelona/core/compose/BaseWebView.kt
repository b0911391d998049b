/*
 * Hosts an Android WebView inside Compose that loads the given URL and reports page start and
 * finish through callbacks. The factory builds and configures the view once. The update block
 * reloads only when the view's current URL differs from the url parameter.
 */
package com.pl.barcelona.core.compose

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The web sign-in's web view; named apart from ComposeComponents' BaseWebView, whose parameter types are the same. */
@Composable
internal fun PageTrackingWebView(
    url: String,
    onPageStarted: (String) -> Unit = {},
    onPageFinished: (String) -> Unit = {},
    overrideWvUserAgent: Boolean
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // Cache and history are cleared on creation, so each new view starts without
                    // earlier pages.
                    clearCache(true)
                    clearHistory()
                    // Remove the WebView marker from the user agent
                    if (overrideWvUserAgent) {
                        // replace swaps every "; wv)" for ")", so "(Linux; wv)" becomes "(Linux)";
                        // a string without the marker is unchanged.
                        settings.userAgentString =
                            settings.userAgentString.replace(REPLACE_WV, PARENTHESIS)
                    }
                    // JavaScript, DOM storage and script-opened windows are enabled so pages
                    // relying on them can run.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    // orEmpty turns a null URL into an empty string before the callbacks receive
                    // it.
                    webViewClient = PageTrackingWebViewClient(
                        { onPageStarted(it.orEmpty()) },
                        { onPageFinished(it.orEmpty()) }
                    )
                    webChromeClient = WebChromeClient()
                    loadUrl(url)
                }
            },
            update = { webView ->
                webView.apply {
                    // Comparing with the view's current URL avoids a reload on every
                    // recomposition. If the page has navigated elsewhere, the next recomposition
                    // loads url again.
                    if (this.url != url) loadUrl(url)
                }
            }
        )
    }
}

/**
 * The factory matches and replaces this inside the user agent string.
 */
const val REPLACE_WV = "; wv)"
const val PARENTHESIS = ")"
