package app.ui.sheet

import android.webkit.WebView

/**
 * Holds the loaded [WebView] for [url].
 */
data class LoadedState(val webView: WebView, val url: String) : UiState() {

    /**
     * Shows the WebView's own toString, not the page content.
     */
    override fun toString(): String = "Loaded(webView=$webView, url=$url)"
}
