/*
 * Loads a URL into its preloaded web view container after marking the container as loading, or
 * asks the preloader to create a container when none exists yet.
 */
package com.torsano.ui.pager

import app.pager.StoryPageViewModel
import app.ui.sheet.LoadingState

class WebViewUrlLoader(private val receiver: StoryPageViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        val preloader = receiver.webViewPreloader
        val container = preloader.containers[url]
        
        if (container != null) {
            val loadingState = LoadingState(url)
            container.state.value = loadingState
            container.webView?.loadUrl(url)
        } else {
            preloader.ensureContainer(url)
        }
    }
}
