/*
 * Back action for a WebView: it steps back in the page history while there is one, and otherwise
 * calls onBack.
 */
package com.torsano.ui.bottomsheet

import android.webkit.WebView

class WebViewBackHandler(
    private val webView: WebView,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onBack()
        }
    }
}
