package com.pl.barcelona.core.compose

import android.webkit.WebView

import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class WebViewScriptCallback(
    private val webView: WebView?,
    private val didomi: Didomi,
    private val variant: Int
) : DidomiCallable {

    @Throws(DidomiNotReadyException::class)
    override fun call() {
        // Variants 0 and 1 do nothing when webView is null. Variant 2 and every other value throw
        // NullPointerException in that case. The script's result is not used.
        when (variant) {
            0 -> webView?.evaluateJavascript(
                didomi.getJavaScriptForWebView(),
                null
            )
            1 -> webView?.evaluateJavascript(
                didomi.getJavaScriptForWebView(),
                null
            )
            2 -> webView!!.evaluateJavascript(
                didomi.getJavaScriptForWebView(),
                null
            )
            else -> webView!!.evaluateJavascript(
                didomi.getJavaScriptForWebView(),
                null
            )
        }
    }


}
