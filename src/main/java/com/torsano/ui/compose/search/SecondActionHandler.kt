package com.torsano.ui.compose.search

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.event.NoArgEvents
import app.event.UiEvent

/**
 * A class responsible for handling the field icon action in a user interface.
 * The class notifies the parent component and hides the keyboard when the action is triggered.
 *
 * @property onAction A lambda function invoked to handle UI-specific actions.
 * @property keyboardController An optional keyboard controller object, which is used to hide the
 * keyboard when the action is executed. Can be null if the keyboard control is not applicable.
 */

internal class SecondActionHandler(
    private val onAction: (UiEvent) -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) {
    /**
     * The event is sent before the keyboard is hidden; a null controller skips only hiding, and
     * FieldIconClicked is still sent.
     */
    operator fun invoke() {
        onAction(NoArgEvents.secondSingleton)
        keyboardController?.hide()
    }
}
