package com.torsano.ui.compose.search

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.event.OnSearchTriggered
import app.event.SearchUiState
import app.event.UiEvent

/**
 * Represents an action that shows the software keyboard,
 * clears focus, and triggers the `OnSearchTriggered` event.
 *
 * This class encapsulates the logic for these steps,
 * ensuring all necessary actions are performed in the correct sequence.
 *
 * @property keyboardController An optional instance of the SoftwareKeyboardController
 * used to show the software keyboard.
 * @property focusManager An instance of the FocusManager used to clear focus
 * from any currently focused elements in the UI.
 * @property onAction A callback that handles UI events, typically for notifying
 * an external system or ViewModel of actions occurring within the UI.
 * @property searchState The current state of the search, which includes
 * information necessary for triggering the `OnSearchTriggered` event.
 */

internal class ClearSearchAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onAction: (UiEvent) -> Unit,
    private val searchState: SearchUiState
) {
    /**
     * The keyboard is shown before focus is cleared, and the search is then triggered with
     * noSuggestions read from the state captured at construction, not from any later state.
     */
    operator fun invoke() {
        // A null controller skips only this step; focus is still cleared and the event still sent.
        keyboardController?.show()
        focusManager.clearFocus()
        onAction(OnSearchTriggered(searchState.noSuggestions))
    }
}
