package com.torsano.ui.pager.pages

import app.pager.flow.NativeAdFragment

class VideoAdStateUpdater(val viewModel: NativeAdFragment) : suspend (Boolean) -> Unit {
    var enabled = false

    override suspend fun invoke(p1: Boolean) {
        enabled = p1

        // Non-video native ads are left alone; pages without a native ad are handled too
        if (viewModel.nativeAd?.isVideo != false) {
            // True pauses the page; false never unpauses it, and only sets isLoaded when the
            // guards below pass.
            if (p1) {
                viewModel.pageViewModel.isPaused = true
            } else {
                val pageViewModel = viewModel.pageViewModel
                if (pageViewModel.page.isNativeAd && pageViewModel.isPaused && !pageViewModel.isLoaded) {
                    pageViewModel.isLoaded = true
                }
            }
        }
    }
}
