/*
 * Runs a consent script through the Didomi SDK once a page has loaded, and keeps every link the
 * user follows inside the same WebView.
 */
package com.pl.barcelona.webview;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pl.barcelona.core.compose.WebViewScriptCallback;

import io.didomi.sdk.Didomi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DidomiWebViewClient extends WebViewClient {
  public final WebView webView;

  public DidomiWebViewClient(@NotNull WebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onPageFinished(@Nullable WebView view, @Nullable String url) {
    try {
      super.onPageFinished(view, url);
      Didomi didomi = Didomi.Companion.getInstance();
      // The callback is given the WebView passed to the constructor, not the view argument, and
      // runs when the SDK reports that it is ready.
      didomi.onReady(new WebViewScriptCallback(this.webView, didomi, 3));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
    if (view != null) {
      String url = null;
      if (request != null) {
        Uri uri = request.getUrl();
        if (uri != null) {
          url = uri.toString();
        }
      }

      if (url == null) {
        url = "";
      }

      view.loadUrl(url);
    }

    // Returning true cancels the default navigation, since the URL was already loaded by hand
    // above; a request with no URL is loaded as an empty string.
    return true;
  }

  // Rethrows the given throwable without wrapping it, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure turns this cast into a no-op, so checked exceptions escape onPageFinished without
    // being wrapped.
    throw (T) thrown;
  }
}
