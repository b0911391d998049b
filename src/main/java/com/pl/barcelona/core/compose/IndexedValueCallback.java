/*
 * Implements ValueCallback with a tag, fixed at construction, that picks which web view class's
 * static stability field is read when a value arrives. Tag 0 maps to ComposeWebView, 1 to
 * ArticleWebViewClient and 2 to DidomiWebViewClient; any other value, negatives included, falls
 * through to WebViewPageClient.
 */
package com.pl.barcelona.core.compose;

import android.webkit.ValueCallback;

import com.pl.barcelona.news.details.ArticleWebViewClient;
import com.pl.barcelona.webview.DidomiWebViewClient;
import com.pl.barcelona.webview.WebViewPageClient;

public final class IndexedValueCallback implements ValueCallback {
    /**
     * Read by the switch on every callback and never changed afterwards.
     */
    public final int tag;

    public IndexedValueCallback(int i) {
        this.tag = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // Each case only touches the owning class's static state; the received value is ignored.
        switch (this.tag) {
            case 0: {
                int stability = ComposeWebView.stability;
                return;
            }
            case 1: {
                int stability = ArticleWebViewClient.stability;
                return;
            }
            case 2: {
                int stability = DidomiWebViewClient.stability;
                return;
            }
            default: {
                int stability = WebViewPageClient.stability;
                return;
            }
        }
    }
}
