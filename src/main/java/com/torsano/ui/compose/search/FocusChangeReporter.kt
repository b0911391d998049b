package com.torsano.ui.compose.search

import androidx.compose.ui.focus.FocusState
import app.event.OnFocusChanged
import app.event.UiEvent

/**
 * Dispatches an `OnFocusChanged` event with the current focus status.
 */
internal class FocusChangeReporter(private val onAction: (UiEvent) -> Unit) {
    /**
     * Reports every focus event, including repeats with the same isFocused value.
     */
    operator fun invoke(focusState: FocusState) = onAction(OnFocusChanged(focusState.isFocused))
}
