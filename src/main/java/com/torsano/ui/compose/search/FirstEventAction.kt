package com.torsano.ui.compose.search

import app.event.NoArgEvents
import app.event.UiEvent

/**
 * Represents an action which dispatches the `LeadingClicked` event.
 * This class encapsulates the operation of invoking a callback with a predefined event.
 *
 * @param onAction A lambda function that processes the `UiEvent`. The action is
 * triggered when the `invoke()` method of this class is called.
 */
internal class FirstEventAction(
    private val onAction: (UiEvent) -> Unit

) {
    /**
     * Sends the argument-free LeadingClicked event on every call; no debounce or state check
     * happens here.
     */
    operator fun invoke() = onAction(NoArgEvents.firstSingleton)

}
