package com.torsano.ui.compose.search

import app.event.NoArgEvents
import app.event.UiEvent

/** Dispatches the `TrailingClicked` event through the given action handler. */
internal class ThirdEventAction(private val onAction: (UiEvent) -> Unit) {
    /**
     * Sends the same argument-free TrailingClicked event on every call, with no state check.
     */
    operator fun invoke() = onAction(NoArgEvents.thirdSingleton)
}
