package app.ui.sheet

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client of the sheet's web view. A link the page opens in its main frame goes to onOpenUrl
 * instead of replacing the sheet's page; kind 0 is the only one the sheet uses. Each finished
 * page goes to onPageLoaded, with whether its main frame failed to load.
 */
class HeadToHeadEntityMapper(
    private val onOpenUrl: (String) -> Unit,
    private val kind: Int,
    private val onPageLoaded: (WebView, Boolean) -> Unit
) : WebViewClient() {
    private var failed = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.isForMainFrame) return false
        onOpenUrl(request.url.toString())
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) failed = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        onPageLoaded(view, failed)
        // The next load, such as a retry, starts without the failure.
        failed = false
    }
}
