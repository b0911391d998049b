package app.ui.sheet

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client of the sheet's web view. A link the page opens in its main frame goes to onOpenUrl
 * instead of replacing the sheet's page; kind 0 is the only one the sheet uses.
 */
class HeadToHeadEntityMapper(
    private val onOpenUrl: (String) -> Unit,
    private val kind: Int
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.isForMainFrame) return false
        onOpenUrl(request.url.toString())
        return true
    }
}
