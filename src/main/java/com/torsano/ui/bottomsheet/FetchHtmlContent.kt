/*
 * Fetches the HTML for url through the WebViewContainer and stores it in initialHtml. Any
 * Exception is logged as an error, and initialHtml then keeps its previous value.
 */
package com.torsano.ui.bottomsheet

import kotlinx.coroutines.CoroutineScope
import app.ui.sheet.WebViewContainer

internal class FetchHtmlContent(
  val fetcher: WebViewContainer,
  val url: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val html = this.fetcher.fetchHtmlContent(url)
      this.fetcher.initialHtml = html
    } catch (e: Exception) {
      this.fetcher.loggingService.error(
        "Failed to fetch html content",
        "WebViewContainer",
        e,
      )
    }
  }
}
