/*
 * Hands the WebView, dismiss callback and modifier to WebViewSheetContent unchanged; when the
 * caller gives no modifier, an empty Modifier is used.
 */
package com.torsano.ui.bottomsheet

import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.sheet.WebViewSheetContent

@Composable
fun WebViewComposable(
    webView: WebView,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    WebViewSheetContent(
        webView = webView,
        onDismiss = onDismiss,
        modifier = modifier
    )
}
