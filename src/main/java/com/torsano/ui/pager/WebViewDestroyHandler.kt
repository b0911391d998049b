/*
 * Handles a bottom sheet closing: it tears down the preloaded web view for the sheet's URL, then
 * publishes a closed sheet state that carries the model.
 */
package com.torsano.ui.pager

import app.bottomsheet.BottomSheetModel
import kotlinx.coroutines.cancel
import app.pager.ClosedSheetState
import app.pager.StoryPageViewModel
import app.ui.sheet.LoadingState

class WebViewDestroyHandler(private val receiver: StoryPageViewModel) : (BottomSheetModel?) -> Unit {
    override fun invoke(model: BottomSheetModel?) {
        val uuid = if (model != null) model.url else null
        if (uuid != null) {
            val preloader = receiver.webViewPreloader
            val container = preloader.containers[uuid]
            // With a null model or no container for that URL, only the sheet state changes; a
            // found container stays in the map, with no web view, a cancelled scope and an empty
            // loading state.
            if (container != null) {
                container.webView?.destroy()
                container.webView = null
                container.scope.cancel()
                val loadingState = LoadingState("")
                container.state.value = loadingState
            }
        }
        val state = receiver.sheetState
        // Retry until the closed state is set atomically
        while (true) {
            val currentValue = state.value
            val nextValue = ClosedSheetState(model)
            if (state.compareAndSet(currentValue, nextValue)) {
                break
            }
        }
    }
}
