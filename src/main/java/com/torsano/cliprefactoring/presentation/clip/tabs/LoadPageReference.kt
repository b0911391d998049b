package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipViewModel
import app.ui.sheet.LoadingState

// Reloads an existing preloaded web view, or creates a container when none exists yet.
class LoadPageReference internal constructor(
    private val viewModel: ClipViewModel
) : (String) -> Unit {
    override operator fun invoke(pageProgress: String) {
        val preloader = viewModel.webViewPreloader
        val container = preloader.containers[pageProgress]
        // An existing container is reset to loading and reloaded in place. If its web view is
        // null, only the state changes.
        if (container != null) {
            container.state.value = LoadingState(pageProgress)
            container.webView?.loadUrl(pageProgress)
        } else {
            preloader.ensureContainer(pageProgress)
        }
    }
}
