/*
 * Shows one live blog item whose body is an embed: a title, a time, a clap control and the HTML of
 * the item's first widget, rendered in a WebView. setSelriTiaItem fills the text parts through
 * base-class helpers, then passes that HTML, if present, to renderHtml. renderHtml configures the
 * WebView, installs its two clients and loads the markup against the UrlProvider's web base URL.
 * Link clicks and new-window requests inside the embed are not followed in place; they are sent
 * out as ACTION_VIEW intents for another app to handle.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pl.barcelona.data.common.UrlProvider
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.SelriTiaEmbedBinding
import java.text.SimpleDateFormat

/**
 * clapClickListener may be null and is passed to renderClap unchanged.
 */
class EmbedSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Type of live blog item
         */
        const val TYPE_ID = 4

        /**
         * Widgets class for this live blog item
         */
        const val WIDGET_CLASS = "com.drametor.cms.widget.impl.content.EmbedWidget"

        /**
         * Mime type and encoding passed to loadDataWithBaseURL for the embed string.
         */
        private const val HTML_MIME_TYPE = "text/html"
        private const val UTF_ENCODING = "UTF-8"
    }

    /**
     * Inflated with attachToRoot set to true, so the embed layout becomes a child of this view.
     */
    private val binding = SelriTiaEmbedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setUrlProvider is called, and no other code here assigns it.
     */
    private var urlProvider: UrlProvider? = null

    init {
        // Full width and wrap-content height, so the row grows to whatever height the WebView
        // takes.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun renderHtml(html: String) {
        val webSettings = binding.selriTiaEmbedWebview.settings
        // The embed runs with JavaScript and DOM storage on, while local file access is switched
        // off.
        webSettings.javaScriptEnabled = true

        binding.selriTiaEmbedWebview.settings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        // Compatibility mode lets the WebView load some insecure-origin resources inside a secure
        // page instead of blocking all of them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // With multiple windows enabled, target="_blank" links and window.open calls reach
        // onCreateWindow instead of loading in this WebView.
        webSettings.setSupportMultipleWindows(true)

        binding.selriTiaEmbedWebview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // When the request or its URL is null, returning false lets the WebView load it
                // itself. Any non-null URL is handed to an external activity and returning true
                // stops the WebView from navigating.
                request?.url?.let {
                    context.startActivity(Intent(Intent.ACTION_VIEW, it).addCategory(Intent.CATEGORY_BROWSABLE))
                    return true
                }
                return false
            }
        }

        binding.selriTiaEmbedWebview.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                return if (view == null) {
                    false
                } else {
                    // onCreateWindow receives no URL, so the link is read from the hit test of the
                    // last touch. When the touched element has no link, extra is null and nothing
                    // is opened.
                    val result = view.hitTestResult
                    val url = result.extra
                    url?.let {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE))
                    }
                    // Returning false tells the WebView that no window was created, so resultMsg
                    // is never sent.
                    false
                }
            }
        }

        // The HTML loads only if setUrlProvider ran before setSelriTiaItem; otherwise nothing is
        // loaded and the WebView stays empty. The base URL lets relative links in the embed
        // resolve.
        urlProvider?.let {
            binding.selriTiaEmbedWebview.loadDataWithBaseURL(it.webBaseUrl, html, HTML_MIME_TYPE, UTF_ENCODING, "")
        }
    }

    /**
     * The base class binds its shared state first, then this view fills its own children.
     */
    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaEmbedTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaEmbedTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        // Only the first widget is used. A null or empty widgets list, or null html, means
        // renderHtml is not called and the WebView is left as it was.
        selriTiaItem.widgets?.firstOrNull()?.html?.let(::renderHtml)
    }

    /**
     * Call this before setSelriTiaItem, or the embed HTML is never loaded.
     */
    fun setUrlProvider(urlProvider: UrlProvider) {
        // Only stores the provider. An item already passed to setSelriTiaItem is not reloaded.
        this.urlProvider = urlProvider
    }
}
