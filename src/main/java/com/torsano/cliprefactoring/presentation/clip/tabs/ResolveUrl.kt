package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipViewModel

class ResolveUrl internal constructor(
    private val viewModel: ClipViewModel
) : (String) -> Any? {

    /**
     * Delegates to the web view preloader and returns its state as an untyped value.
     */
    override operator fun invoke(url: String): Any? {
        return viewModel.webViewPreloader.getContainerState(url)
    }
}
