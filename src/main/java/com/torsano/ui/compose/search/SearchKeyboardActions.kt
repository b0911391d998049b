package com.torsano.ui.compose.search

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.event.OnSearchTriggered
import app.event.SearchUiState
import app.event.UiEvent

/**
 * Represents the keyboard actions to be performed in the search UI when
 * triggered (e.g., when the "Search" button on the software keyboard is pressed).
 *
 * This class encapsulates the behavior required for clearing the focus from the UI,
 * hiding the software keyboard, and notifying the ViewModel to perform the search operation.
 *
 * @constructor Creates an instance of SearchKeyboardActions with the given parameters.
 *
 * @param keyboardController An interface for controlling the software keyboard and its visibility.
 * @param focusManager Manages focus in the compose UI to clear focus when required.
 * @param onAction A lambda callback that emits a UI event to handle actions triggered by the keyboard.
 * @param searchState The current state of the search UI, used to provide additional context when performing the search.
 */

internal data class SearchKeyboardActions(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onAction: (UiEvent) -> Unit,
    private val searchState: SearchUiState
) {
    /**
     * As a data class, instances are equal only when all four fields, including the lambda
     * reference, are equal. The keyboard is hidden before focus is cleared, then noSuggestions
     * from the captured state is sent.
     */
    operator fun invoke(receiver: KeyboardActionScope) {
        // A null controller skips only hiding; focus is still cleared and the search still
        // triggered.
        keyboardController?.hide()
        focusManager.clearFocus()
        onAction(OnSearchTriggered(searchState.noSuggestions))
    }
}
