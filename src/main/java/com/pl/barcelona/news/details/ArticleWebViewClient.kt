/*
 * Hooks an article WebView so that each finished page waits on the Didomi consent SDK, and each
 * link tap goes through the fragment's hotlink resolver and then its navigator.
 */
package com.pl.barcelona.news.details

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pl.barcelona.core.compose.WebViewScriptCallback as ConsentReadyCallback
import io.didomi.sdk.Didomi

class ArticleWebViewClient(val fragment: ArticleDetailFragment) : WebViewClient() {
    override fun onPageFinished(webView: WebView?, str: String?) {
        super.onPageFinished(webView, str)
        val instance = Didomi.Companion.getInstance()
        // The callback runs once Didomi reports ready and receives this WebView and the SDK
        // instance.
        instance.onReady(ConsentReadyCallback(webView, instance, 1))
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        // With no request URL, returning false lets the WebView load the page as usual.
        val url = webResourceRequest?.url ?: return false
        val resolver = fragment.hotlinkResolver
        val hotlink = resolver.resolve(url.toString())
        val navigator = fragment.hotlinkNavigator
        return navigator.navigate(hotlink)
    }
}
