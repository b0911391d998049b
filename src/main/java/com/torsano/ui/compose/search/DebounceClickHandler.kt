package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * Internal data class for debouncing click actions within a Compose UI.
 *
 * @param debounceTimeMs Time in milliseconds during which subsequent clicks are ignored.
 * @param clickTime A mutable state for tracking the timestamp of the last click.
 * @param onClickState Optional callback to execute upon valid click.
 */
internal data class DebounceClickHandler(
    private val debounceTimeMs: Long,
    private val clickTime: MutableLongState,
    private val onClickState: MutableState<(() -> Unit)?>
) {
    operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks less than debounceTimeMs after the last accepted one are dropped; e.g. with 1000
        // ms, clicks at 5000 and 5600 run once, and 6000 runs again.
        if ((currentTime - clickTime.longValue) >= debounceTimeMs) {
            // The timestamp is stored before the callback, so a throwing or null callback still
            // starts the window.
            clickTime.longValue = currentTime
            onClickState.value?.invoke()
        }
    }

}
