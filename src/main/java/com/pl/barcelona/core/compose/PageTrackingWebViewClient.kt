/*
 * Reports each page's start and finish URL to the two constructor callbacks and reloads every link
 * navigation in the same WebView. When a page finishes, a WebViewScriptCallback is handed to
 * Didomi's onReady before the finish listener runs, so the script may be injected after that
 * listener returns.
 */
package com.pl.barcelona.core.compose

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import io.didomi.sdk.Didomi

class PageTrackingWebViewClient(
    private val onPageStartedListener: (url: String?) -> Unit,
    private val onPageFinishedListener: (url: String?) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val didomi = Didomi.getInstance()
        didomi.onReady(WebViewScriptCallback(view, didomi, 0))
        onPageFinishedListener(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartedListener(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A null request URL falls back to an empty string, and returning true marks the
        // navigation as handled here.
        view.loadUrl(request.url?.toString() ?: "");
        return true
    }

    companion object {
        const val defaultMode = 0

    }

}
