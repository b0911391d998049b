/*
 * Function object that looks up a url's preloaded web view state and returns the preloader's
 * StateFlow for that url.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipViewModel
import app.ui.sheet.UiState
import kotlinx.coroutines.flow.StateFlow

class ResolveUrl internal constructor(
    private val viewModel: ClipViewModel
) : (String) -> StateFlow<UiState?> {

    override operator fun invoke(url: String): StateFlow<UiState?> {
        return viewModel.webViewPreloader.getContainerState(url)
    }
}
