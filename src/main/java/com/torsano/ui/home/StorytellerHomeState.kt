/*
 * Holds the list scroll state and a single reload callback. bind replaces the callback and runs it
 * at once. reloadData first scrolls to the top and then calls the callback again, and does nothing
 * more if bind was never called.
 */
package com.torsano.ui.home

import androidx.annotation.Keep
import androidx.compose.foundation.lazy.LazyListState

@Keep
class StorytellerHomeState(val lazyListState: LazyListState = LazyListState()) {
    private var reloadCallback: (() -> Unit)? = null

    internal fun bind(callback: () -> Unit) {
        reloadCallback = callback
        callback.invoke()
    }

    suspend fun reloadData() {
        lazyListState.scrollToItem(0, 0)
        // Trigger the reload
        reloadCallback?.invoke()
    }
}
