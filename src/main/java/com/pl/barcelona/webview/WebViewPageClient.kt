/*
 * Drives WebViewActivity's loading and error UI through the shared hasError and pageLoaded flags.
 * An HTTP error on the main pageUrl sets hasError and swaps the WebView for the error text and
 * retry button. A finished load with no error shows the WebView, but only the first time. Both
 * paths hide the progress after 300 ms through WebViewDelayedTask. The client also routes special
 * URLs and answers basic auth for the configured hosts.
 */
package com.pl.barcelona.webview

import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pl.barcelona.core.compose.WebViewScriptCallback
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.data.R
import io.didomi.sdk.Didomi
import android.util.Log

class WebViewPageClient(private val activity: WebViewActivity) :
    WebViewClient() {

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }

    override fun onPageFinished(view: WebView, url: String) {
        val didomi = Didomi.getInstance()
        // Every finished page registers a Didomi ready callback for the view, whether or not the
        // load failed.
        didomi.onReady(WebViewScriptCallback(view, didomi, 2))
        // pageLoaded stops later page finishes from running the reveal again, and hasError keeps
        // the error screen visible when the main page failed.
        if (!activity.hasError && !activity.pageLoaded) {
            activity.pageLoaded = true
            activity.binding.layoutErrorText.hide()
            activity.binding.btnTryAgain.hide()
            activity.binding.webView.show()
            activity.binding.webView.postDelayed(WebViewDelayedTask(activity, 1), 300)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        view?.toString()
        // A load failure that is not an HTTP status error is only logged and does not switch to
        // the error screen.
        Log.d("WebViewPageClient", error.toString())
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: ""
        // Branches are checked in order, so the close URL and mailto links are handled before
        // appendUrlParams applies. Returning true cancels the WebView's own load.
        return when {
            url == "clubapp://clubtv" -> {
                activity.finish()
                true
            }
            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                // The intent starts only if some app can handle it, but the link counts as handled
                // either way, so the WebView never loads a mailto URL.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
                true
            }
            // When appendUrlParams is on, every other URL is rewritten by getUrlWithParams and
            // loaded in its place.
            activity.appendUrlParams -> {
                webView?.loadUrl(activity.getUrlWithParams(url))
                true
            }
            else -> false
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Only an error on exactly pageUrl counts, so failing subresources leave the page showing.
        // The comparison is on exact strings.
        if (request != null && request.url.toString() == activity.pageUrl) {
            activity.hasError = true
            activity.binding.webView.hide()
            activity.binding.layoutErrorText.show()
            activity.binding.btnTryAgain.show()
            activity.binding.webView.postDelayed(WebViewDelayedTask(activity, 0), 300)
        }
    }

    // Answers basic auth for the test and stage web environments
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // The host is compared with the test and stage domain resources; any other host falls
        // through to the default handling.
        when (host) {
            activity.getString(R.string.fcbarcelona_test_web_domain) -> {
                handler?.proceed(
                    activity.getString(R.string.fcbarcelona_test_web_username),
                    activity.getString(R.string.fcbarcelona_test_web_password)
                )
            }
            activity.getString(R.string.fcbarcelona_stage_web_domain) -> {
                handler?.proceed(
                    activity.getString(R.string.fcbarcelona_stage_web_username),
                    activity.getString(R.string.fcbarcelona_stage_web_password)
                )
            }
            else -> {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
    }
}
