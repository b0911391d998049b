/*
 * Wraps an existing WebView in a new NestedScrollView for each Context it is given.
 */
package com.torsano.ui.bottomsheet

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.widget.NestedScrollView

class WebViewScrollContainerFactory(
    private val webView: WebView
) : (Context) -> NestedScrollView {
    override fun invoke(context: Context): NestedScrollView {
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The WebView is detached from any earlier parent first because addView throws if the
        // child still has a parent.
        return NestedScrollView(context, null).apply {
            addView(webView)
        }
    }
}
